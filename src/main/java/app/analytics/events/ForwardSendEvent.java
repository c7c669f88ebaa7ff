/*
 * Event "Forward_Send" that records which sender forwarded which video, as the integer parameters
 * sender_id and video_id.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class ForwardSendEvent extends AnalyticsEvent {
    public final int senderId;
    public final int videoId;

    public ForwardSendEvent(int senderId, int videoId) {
        this.senderId = senderId;
        this.videoId = videoId;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Forward_Send";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Both ids are boxed into a fixed two-entry map. Zero or negative ids pass through
        // unchanged.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("sender_id", Integer.valueOf(this.senderId)), new Pair<>("video_id", Integer.valueOf(this.videoId))});
    }
}
