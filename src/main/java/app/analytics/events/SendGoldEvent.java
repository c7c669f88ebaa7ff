/*
 * Reports gold sent to another user, named "Send_Gold", with the amount and the receiver id.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class SendGoldEvent extends AnalyticsEvent {
    public final int amount;
    /**
     * receiverId is a plain int here, so it is always present in the parameters.
     */
    public final int receiverId;

    public SendGoldEvent(int amount, int receiverId) {
        this.amount = amount;
        this.receiverId = receiverId;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Send_Gold";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Both ints are autoboxed into a two-entry map, with amount first and receiver_id second.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("amount", this.amount), new Pair<>("receiver_id", this.receiverId)});
    }
}
