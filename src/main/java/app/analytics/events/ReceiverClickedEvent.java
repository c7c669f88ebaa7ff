/*
 * Reports a click on a receiver, named "Receiver_Clicked", with an optional receiver id, name and
 * source screen. Any argument may be null, and getParams leaves out each null one, so the map can
 * be empty.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReceiverClickedEvent extends AnalyticsEvent {
    public final String openFrom;
    public final Integer receiverId;
    public final String receiverName;

    public ReceiverClickedEvent(Integer receiverId, String receiverName, String openFrom) {
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.openFrom = openFrom;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Receiver_Clicked";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        LinkedHashMap params = new LinkedHashMap();
        Integer receiverId = this.receiverId;
        if (receiverId != null) {
            // The nullable Integer is unboxed and then boxed again, so the map holds an Integer
            // value and never null.
            params.put("receiver_id", Integer.valueOf(receiverId.intValue()));
        }
        String name = this.receiverName;
        if (name != null) {
            params.put("receiver_name", name);
        }
        String from = this.openFrom;
        if (from != null) {
            params.put("open_from", from);
        }
        return params;
    }
}
