/*
 * Value object for one nominator, holding an image URL, a full name and a boolean fromSurprise
 * flag. Equality, hashing and the text form all use these three fields, and either string may be
 * null.
 */
package app.feed.model;

import java.util.Objects;

public final class FeedPriseNominator {
    public final String nominatorUrl;
    public final String fullName;
    public final boolean fromSurprise;

    public FeedPriseNominator(String nominatorUrl,
                              String fullName,
                              boolean fromSurprise) {
        this.nominatorUrl = nominatorUrl;
        this.fullName = fullName;
        this.fromSurprise = fromSurprise;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof FeedPriseNominator
                    && Objects.equals(this.nominatorUrl, ((FeedPriseNominator) obj).nominatorUrl)
                    && Objects.equals(this.fullName, ((FeedPriseNominator) obj).fullName)
                    && this.fromSurprise == ((FeedPriseNominator) obj).fromSurprise;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null string counts as 0, so the result is (urlHash * 31 + nameHash) * 31 + 1 or 0. For
        // example, null URL, null name and a true flag give (0 * 31 + 0) * 31 + 1 = 1.
        int urlHash = this.nominatorUrl != null ? this.nominatorUrl.hashCode() : 0;
        int result = urlHash * 31;
        return (result + (this.fullName != null ? this.fullName.hashCode() : 0)) * 31 + (this.fromSurprise ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "FeedPriseNominator(nominatorUrl="
                + this.nominatorUrl
                + ", fullName=" + this.fullName
                + ", fromSurprise=" + this.fromSurprise + ")";
    }
}
