/*
 * Value object holding a total surprise count and a list of FeedPriseNominator entries. Equality
 * and the hash depend on both values, and a null list is allowed.
 */
package app.feed.model;

import java.util.List;
import java.util.Objects;

public final class FeedSurprise {
    public final int totalSurprisesCount;
    public final List<FeedPriseNominator> nominators;

    public FeedSurprise(int totalSurprisesCount, List<FeedPriseNominator> nominators) {
        this.totalSurprisesCount = totalSurprisesCount;
        this.nominators = nominators;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // List equality compares the nominators element by element in order, using
            // FeedPriseNominator.equals. The same entries in a different order therefore make two
            // objects unequal.
            return obj instanceof FeedSurprise
                    && this.totalSurprisesCount == ((FeedSurprise) obj).totalSurprisesCount
                    && Objects.equals(this.nominators, ((FeedSurprise) obj).nominators);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int countHash = Integer.hashCode(this.totalSurprisesCount);
        // A null list adds 0, so a count of 2 with no list hashes to 62.
        return countHash * 31 + (this.nominators != null ? this.nominators.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FeedSurprise(totalSurprisesCount=" + this.totalSurprisesCount + ", nominators=" + this.nominators + ")";
    }
}
