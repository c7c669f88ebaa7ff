/*
 * Feed item that carries only a start index. Two instances are equal exactly when their indexes
 * match, and the hash is the index itself, because Integer.hashCode returns the int unchanged.
 */
package app.feed.model;

import app.feed.click.FeedItem;

public final class FeedPrizeRateMulti implements FeedItem {
    public final int startIndex;

    public FeedPrizeRateMulti(int startIndex) {
        this.startIndex = startIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof FeedPrizeRateMulti
                && this.startIndex == ((FeedPrizeRateMulti) obj).startIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(startIndex);
    }

    @Override
    public final String toString() {
        return "FeedPrizeRateMulti(startIndex=" + this.startIndex + ")";
    }
}
