/*
 * Reports sign-up being closed, named "Sign_Up_Closed", copying the names and email from a
 * SignUpClosedData into its parameters.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class SignUpClosedEvent extends AnalyticsEvent {
    public final SignUpClosedData data;
    public final String eventName;

    public SignUpClosedEvent(SignUpClosedData signUpClosedData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpClosedData, "singUpClosedData");
        this.data = signUpClosedData;
        this.eventName = "Sign_Up_Closed";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Values are read from the data object on each call; its fields are final, so repeated
        // calls give equal maps.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("first_name", this.data.firstName), new Pair<>("last_name", this.data.lastName), new Pair<>("email", this.data.email)});
    }
}
