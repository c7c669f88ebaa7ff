/*
 * Event "Video_Recorded" that carries the recording session id under the same recording_session_id
 * key VideoDiscardedEvent uses.
 */
package app.analytics.events;

import app.BindingAdapters;
import java.util.Map;
import kotlin.Pair;

public final class VideoRecordedEvent extends AnalyticsEvent {

    public final String eventName;
    public final String recordingSessionId;

    public VideoRecordedEvent(String recordingSessionId) {
        super();
        this.recordingSessionId = recordingSessionId;
        this.eventName = "Video_Recorded";
    }

    @Override
    public String eventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getParams() {
        // The parameter map has one entry. A null session id stays as a null value and is not
        // dropped.
        String recordingSessionId = this.recordingSessionId;
        return BindingAdapters.mapOf(new Pair<>("recording_session_id", recordingSessionId));
    }
}
