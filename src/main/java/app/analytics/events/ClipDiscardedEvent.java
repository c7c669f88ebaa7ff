/*
 * Reports a discarded clip under the name "Clip_Discarded", tagged with the recording session id
 * that the clip and customization events also carry.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.BindingAdapters;

public final class ClipDiscardedEvent extends AnalyticsEvent {
    public final String eventName;
    public final String recordingSessionId;

    public ClipDiscardedEvent(String recordingSessionId) {
        // A null session id throws here, so the parameter map never holds null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordingSessionId, "recordingSessionId");
        this.recordingSessionId = recordingSessionId;
        this.eventName = "Clip_Discarded";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        return BindingAdapters.mapOf(new Pair<>("recording_session_id", this.recordingSessionId));
    }
}
