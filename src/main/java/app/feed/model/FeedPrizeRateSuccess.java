/*
 * Feed item holding a PrizeRate together with an int index. Instances are equal when the prizes
 * are equal by PrizeRate.equals and the indexes match, and a null prize is allowed.
 */
package app.feed.model;

import com.quaralio.lite_android.io.model.feed.PrizeRate;

import app.feed.click.FeedItem;

import java.util.Objects;

public final class FeedPrizeRateSuccess implements FeedItem {
    public final PrizeRate prize;
    public final int index;

    public FeedPrizeRateSuccess(PrizeRate prize, int index) {
        this.prize = prize;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof FeedPrizeRateSuccess
                && Objects.equals(this.prize, ((FeedPrizeRateSuccess) obj).prize)
                && this.index == ((FeedPrizeRateSuccess) obj).index;
    }

    @Override
    public final int hashCode() {
        // A null prize hashes as 0, so with index 4 the result is 0 * 31 + 4 = 4. Otherwise the
        // result depends on PrizeRate.hashCode.
        int prizeHash = this.prize != null ? this.prize.hashCode() : 0;
        return prizeHash * 31 + Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "FeedPrizeRateSuccess(prize=" + this.prize + ", index=" + this.index + ")";
    }
}
