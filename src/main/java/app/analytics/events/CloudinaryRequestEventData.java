/*
 * Holds per-page counts and byte totals for a media request event, with equals, hashCode and
 * toString that all use the eight fields by value. The page number, the optimized and unoptimized
 * counts and the page size are final. The cached and uncached counts, cachedSize and trafficUsed
 * are mutable and may change after construction. The constructor's mask lets callers set some
 * arguments to zero.
 */
package app.analytics.events;

import app.database.util.TextHelper;

public final class CloudinaryRequestEventData {

    public final int pageNumber;

    public final int optimizedCount;

    public final int unoptimizedCount;

    /**
     * The four non-final fields feed both equals and hashCode, so changing them while the object
     * is a hash-set element or map key breaks lookups.
     */
    public int cachedCount;

    public long cachedSize;

    public int uncachedCount;

    public long trafficUsed;

    public final int pageSize;

    // Bits 4, 8, 16, 32 and 64 of defaultsMask replace the matching argument with 0
    public CloudinaryRequestEventData(int pageNumber, int optimizedCount, int unoptimizedCount, int cachedCount, long cachedSize, int uncachedCount, long trafficUsed, int pageSize, int defaultsMask) {
        this.pageNumber = pageNumber;
        this.optimizedCount = optimizedCount;
        // Example: defaultsMask 12 (bits 4 and 8) stores 0 for unoptimizedCount and cachedCount
        // and keeps the other arguments; the mask itself is not stored.
        this.unoptimizedCount = (defaultsMask & 4) != 0 ? 0 : unoptimizedCount;
        this.cachedCount = (defaultsMask & 8) != 0 ? 0 : cachedCount;
        this.cachedSize = (defaultsMask & 16) != 0 ? 0L : cachedSize;
        this.uncachedCount = (defaultsMask & 32) != 0 ? 0 : uncachedCount;
        this.trafficUsed = (defaultsMask & 64) != 0 ? 0L : trafficUsed;
        this.pageSize = pageSize;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CloudinaryRequestEventData) {
                CloudinaryRequestEventData cloudinaryRequestEventData = (CloudinaryRequestEventData) obj;
                // Compares every field by value, and all of them must match for equality.
                if (this.pageNumber != cloudinaryRequestEventData.pageNumber || this.optimizedCount != cloudinaryRequestEventData.optimizedCount || this.unoptimizedCount != cloudinaryRequestEventData.unoptimizedCount || this.cachedCount != cloudinaryRequestEventData.cachedCount || this.cachedSize != cloudinaryRequestEventData.cachedSize || this.uncachedCount != cloudinaryRequestEventData.uncachedCount || this.trafficUsed != cloudinaryRequestEventData.trafficUsed || this.pageSize != cloudinaryRequestEventData.pageSize) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in declaration order, starting from pageNumber times 31 and ending by
        // adding pageSize's hash, with 31 passed as the factor to each TextHelper step.
        return Integer.hashCode(this.pageSize) + TextHelper.hashLongStep(this.trafficUsed, TextHelper.hashIntStep(this.uncachedCount, TextHelper.hashLongStep(this.cachedSize, TextHelper.hashIntStep(this.cachedCount, TextHelper.hashIntStep(this.unoptimizedCount, TextHelper.hashIntStep(this.optimizedCount, Integer.hashCode(this.pageNumber) * 31, 31), 31), 31), 31), 31), 31);
    }

    public String toString() {
        StringBuilder builder = TextHelper.startBuilder("CloudinaryRequestEventData(pageNumber=");
        builder.append(this.pageNumber);
        builder.append(", optimizedCount=");
        builder.append(this.optimizedCount);
        builder.append(", unoptimizedCount=");
        builder.append(this.unoptimizedCount);
        builder.append(", cachedCount=");
        builder.append(this.cachedCount);
        builder.append(", cachedSize=");
        builder.append(this.cachedSize);
        builder.append(", uncachedCount=");
        builder.append(this.uncachedCount);
        builder.append(", trafficUsed=");
        builder.append(this.trafficUsed);
        builder.append(", pageSize=");
        return TextHelper.appendIntAndClose(builder, this.pageSize, ")");
    }
}
