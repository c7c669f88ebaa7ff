/*
 * Reports that camera access was granted, named "Camera_Granted", with the attempt number as its
 * only parameter.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.BindingAdapters;

public final class CameraGrantedEvent extends AnalyticsEvent {
    public final int attempt;

    public CameraGrantedEvent(int attempt) {
        this.attempt = attempt;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Camera_Granted";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // The int attempt is autoboxed when the pair is built.
        return BindingAdapters.mapOf(new Pair<>("attempt", this.attempt));
    }
}
