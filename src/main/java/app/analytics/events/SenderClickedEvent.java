/*
 * Reports a click on a sender, named "Sender_Clicked", with an optional sender id, name and source
 * screen; each null argument is left out of the parameters.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SenderClickedEvent extends AnalyticsEvent {
    public final String openFrom;
    public final String senderName;
    public final Integer senderId;

    public SenderClickedEvent(Integer senderId, String senderName, String openFrom) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.openFrom = openFrom;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Sender_Clicked";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // The map is built in the order sender_id, sender_name, open_from; with all three null,
        // the returned map is empty.
        LinkedHashMap params = new LinkedHashMap();
        Integer senderId = this.senderId;
        if (senderId != null) {
            // The id is unboxed and then boxed again, so the stored value is an Integer.
            params.put("sender_id", Integer.valueOf(senderId.intValue()));
        }
        String name = this.senderName;
        if (name != null) {
            params.put("sender_name", name);
        }
        String from = this.openFrom;
        if (from != null) {
            params.put("open_from", from);
        }
        return params;
    }
}
