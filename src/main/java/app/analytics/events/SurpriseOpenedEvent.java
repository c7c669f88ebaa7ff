/*
 * Reports a surprise being opened, named "Surprise_Opened", with the surprise id as its only
 * parameter.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.BindingAdapters;

public final class SurpriseOpenedEvent extends AnalyticsEvent {
    public final int surpriseId;

    public SurpriseOpenedEvent(int surpriseId) {
        this.surpriseId = surpriseId;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Surprise_Opened";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // The int id is autoboxed into the single surprise_id pair.
        return BindingAdapters.mapOf(new Pair<>("surprise_id", this.surpriseId));
    }
}
