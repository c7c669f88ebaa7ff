/*
 * Reports a surprise being redeemed, named "Surprise_Redeemed", with the surprise id as its only
 * parameter.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.BindingAdapters;

public final class SurpriseRedeemedEvent extends AnalyticsEvent {
    public final int surpriseId;

    public SurpriseRedeemedEvent(int surpriseId) {
        this.surpriseId = surpriseId;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Surprise_Redeemed";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Uses the same surprise_id key as SurpriseOpenedEvent.
        return BindingAdapters.mapOf(new Pair<>("surprise_id", this.surpriseId));
    }
}
