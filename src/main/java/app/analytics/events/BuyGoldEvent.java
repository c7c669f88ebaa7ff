/*
 * Reports a gold purchase under the fixed name "Buy_Gold", with the amount as its only parameter.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.BindingAdapters;

public final class BuyGoldEvent extends AnalyticsEvent {
    public final int amount;

    public BuyGoldEvent(int amount) {
        this.amount = amount;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Buy_Gold";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // The int amount is autoboxed when the pair is built.
        return BindingAdapters.mapOf(new Pair<>("amount", this.amount));
    }
}
