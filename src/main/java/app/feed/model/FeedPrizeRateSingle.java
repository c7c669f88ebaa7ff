/*
 * Feed item pairing a prize id with a start index, and both values decide equality and the hash.
 */
package app.feed.model;

import app.feed.click.FeedItem;

public final class FeedPrizeRateSingle implements FeedItem {
    /**
     * Reassignable and part of equals and hashCode, so changing it after the object is stored in a
     * hash-based collection changes its hash.
     */
    public long prizeId;
    public final int startIndex;

    public FeedPrizeRateSingle(long prizeId, int startIndex) {
        this.prizeId = prizeId;
        this.startIndex = startIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof FeedPrizeRateSingle && this.prizeId == ((FeedPrizeRateSingle) obj).prizeId
                && this.startIndex == ((FeedPrizeRateSingle) obj).startIndex;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode of a small non-negative id is the id itself, so prizeId 2 and startIndex 3
        // give 2 * 31 + 3 = 65.
        int prizeIdHash = Long.hashCode(this.prizeId);
        return prizeIdHash * 31 + Integer.hashCode(this.startIndex);
    }

    @Override
    public final String toString() {
        return "FeedPrizeRateSingle(prizeId=" + this.prizeId + ", startIndex=" + this.startIndex + ")";
    }
}
