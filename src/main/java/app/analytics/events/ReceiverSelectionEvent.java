/*
 * Reports how a receiver was chosen, named "Receiver_Selection", with the session id, receiver id
 * and selection method. All three are nullable strings, and none is checked at construction.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReceiverSelectionEvent extends AnalyticsEvent {
    public final String receiverId;
    public final String receiverSelectionMethod;
    public final String recordingSessionId;

    public ReceiverSelectionEvent(String recordingSessionId, String receiverId, String receiverSelectionMethod) {
        this.recordingSessionId = recordingSessionId;
        this.receiverId = receiverId;
        this.receiverSelectionMethod = receiverSelectionMethod;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Receiver_Selection";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Each field is added only when non-null, in insertion order; with all three null,
        // getParams returns an empty LinkedHashMap.
        LinkedHashMap params = new LinkedHashMap();
        String sessionId = this.recordingSessionId;
        if (sessionId != null) {
            params.put("recording_session_id", sessionId);
        }
        String receiver = this.receiverId;
        if (receiver != null) {
            // receiverId is a String here, unlike the Integer in the receiver click event.
            params.put("receiver_id", receiver);
        }
        String selectionMethod = this.receiverSelectionMethod;
        if (selectionMethod != null) {
            params.put("receiver_selection_method", selectionMethod);
        }
        return params;
    }
}
