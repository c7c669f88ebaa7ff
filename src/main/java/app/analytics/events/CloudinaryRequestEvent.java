/*
 * Reports one page of a media request named "Cloudinary_Request", reading its counts and sizes
 * from a CloudinaryRequestEventData. The field keeps the same data object, whose cached and
 * uncached fields are mutable, so getParams reports the values current at the time it runs.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class CloudinaryRequestEvent extends AnalyticsEvent {
    public final CloudinaryRequestEventData data;
    public final String eventName;

    public CloudinaryRequestEvent(CloudinaryRequestEventData cloudinaryRequestEventData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudinaryRequestEventData, "data");
        this.data = cloudinaryRequestEventData;
        this.eventName = "Cloudinary_Request";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // The finished flag is derived, not stored: it is true when cached plus uncached equals
        // pageSize. For example, 15 cached and 5 uncached with pageSize 20 gives true, while 15
        // and 4 gives false.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("page_number", Integer.valueOf(this.data.pageNumber)), new Pair<>("optimized_count", Integer.valueOf(this.data.optimizedCount)), new Pair<>("unoptimized_count", Integer.valueOf(this.data.unoptimizedCount)), new Pair<>("cached_count", Integer.valueOf(this.data.cachedCount)), new Pair<>("cached_size", Long.valueOf(this.data.cachedSize)), new Pair<>("uncached_count", Integer.valueOf(this.data.uncachedCount)), new Pair<>("traffic_used", Long.valueOf(this.data.trafficUsed)), new Pair<>("page_size", Integer.valueOf(this.data.pageSize)), new Pair<>("finished", Boolean.valueOf(this.data.cachedCount + this.data.uncachedCount == this.data.pageSize))});
    }
}
