/*
 * Mutable record of one feed position being watched: its adapter position, when watching started,
 * and when it ended. FeedScrollTracker creates one when an item becomes fully visible. It sets
 * endWatchTime just before handing the item to its logging callback. equals and hashCode include
 * the mutable endWatchTime, so an item's hash changes when it is closed.
 */
package app.analytics.event;

public final class FeedAnalyticItem {
    /**
     * Set to -1 when the position argument is replaced by its default.
     */
    public final int eventPosition;

    public final long startWatchTime;
    /**
     * Stays 0 while the item is still being watched and is set to a wall-clock time in
     * milliseconds when watching ends.
     */
    public long endWatchTime;

    // Each set bit of defaults replaces the matching argument with its default value
    public FeedAnalyticItem(int eventPosition, long startWatchTime, long endWatchTime, int defaults) {
        // Bit 2 stamps startWatchTime with the current time, bit 1 sets the position to -1, and
        // bit 4 sets endWatchTime to 0. For example, 6 keeps the given position, stamps the start
        // and zeroes the end.
        if ((defaults & 2) != 0) {
            startWatchTime = System.currentTimeMillis();
        }
        if ((defaults & 1) != 0) {
            eventPosition = -1;
        }
        if ((defaults & 4) != 0) {
            endWatchTime = 0;
        }
        this.eventPosition = eventPosition;
        this.startWatchTime = startWatchTime;
        this.endWatchTime = endWatchTime;
    }

    public FeedAnalyticItem() {
        // 7 sets all three bits, giving position -1, a start of now and an end of 0; the zeros
        // passed here are ignored.
        this(0, 0L, 0L, 7);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeedAnalyticItem) {
                FeedAnalyticItem feedAnalyticItem = (FeedAnalyticItem) obj;
                if (this.eventPosition == feedAnalyticItem.eventPosition) {
                    if (this.startWatchTime == feedAnalyticItem.startWatchTime) {
                        if (this.endWatchTime == feedAnalyticItem.endWatchTime) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For position 2, start 3 and end 4 this gives ((2*31)+3)*31+4 = 2019.
        return Long.hashCode(this.endWatchTime) + ((Long.hashCode(this.startWatchTime) + (Integer.hashCode(this.eventPosition) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FeedAnalyticItem(eventPosition=");
        sb.append(this.eventPosition);
        sb.append(", startWatchTime=");
        sb.append(this.startWatchTime);
        sb.append(", endWatchTime=");
        return sb.append(this.endWatchTime).append(")").toString();
    }
}
