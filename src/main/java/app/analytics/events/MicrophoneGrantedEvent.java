/*
 * Event "Microphone_Granted" whose only parameter is the attempt number, under the key "attempt".
 */
package app.analytics.events;

import app.BindingAdapters;
import java.util.Map;
import kotlin.Pair;

public final class MicrophoneGrantedEvent extends AnalyticsEvent {

    public final int attempt;

    public MicrophoneGrantedEvent(int attempt) {
        super();
        this.attempt = attempt;
    }

    @Override
    public String eventName() {
        return "Microphone_Granted";
    }

    @Override
    public Map<String, Object> getParams() {
        // The int is boxed so it can go into the Object-valued map unchanged.
        Integer attempt = Integer.valueOf(this.attempt);
        return BindingAdapters.mapOf(new Pair<>("attempt", attempt));
    }
}
