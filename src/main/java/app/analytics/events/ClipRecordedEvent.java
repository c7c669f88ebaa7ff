/*
 * Reports a recorded clip named "Clip_Recorded" with its session id, duration, zoom flag and the
 * record button used. Every field is fixed at construction, and getParams maps all four into a new
 * map on each call.
 */
package app.analytics.events;

import com.quaralio.consumer.analytics.RecordButtonType;

import java.util.Map;

import kotlin.Pair;

public final class ClipRecordedEvent extends AnalyticsEvent {
    public final long clipDuration;
    public final String eventName;
    public final RecordButtonType recordButtonType;
    public final String recordingSessionId;
    public final boolean zoomed;

    public ClipRecordedEvent(String recordingSessionId, long clipDuration, boolean zoomed, RecordButtonType recordButtonType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordingSessionId, "recordingSessionId");
        // Session id and button type are checked for null; duration and zoom are primitives and
        // need no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordButtonType, "recordButtonType");
        this.recordingSessionId = recordingSessionId;
        this.clipDuration = clipDuration;
        this.zoomed = zoomed;
        this.recordButtonType = recordButtonType;
        this.eventName = "Clip_Recorded";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // The button type is reported as its getButtonType() value, not as the enum object itself.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("recording_session_id", this.recordingSessionId), new Pair<>("clip_duration", Long.valueOf(this.clipDuration)), new Pair<>("zoomed", Boolean.valueOf(this.zoomed)), new Pair<>("record_button_type", this.recordButtonType.getButtonType())});
    }
}
