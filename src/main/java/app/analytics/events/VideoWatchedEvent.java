/*
 * Event "Video_Watched" that reports a surprise id, a duration and a count as three numeric
 * parameters.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class VideoWatchedEvent extends AnalyticsEvent {

    public final int count;
    public final long duration;
    public final int surpriseId;

    public VideoWatchedEvent(int surpriseId, long duration, int count) {
        super();
        this.surpriseId = surpriseId;
        this.duration = duration;
        this.count = count;
    }

    @Override
    public String eventName() {
        return "Video_Watched";
    }

    @Override
    public Map<String, Object> getParams() {
        // duration is boxed as a Long and the other two as Integer, so the tracker sees their
        // original types. The map keeps the order surprise_id, duration, count.
        Object surpriseId = Integer.valueOf(this.surpriseId);
        Object duration = Long.valueOf(this.duration);
        Object count = Integer.valueOf(this.count);
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("surprise_id", surpriseId), new Pair("duration", duration), new Pair("count", count)});
    }
}
