/*
 * Reports a failed authentication: the event name comes from the failure type, and the only
 * parameter is the error text.
 */
package app.analytics.events;

import com.quaralio.consumer.analytics.AuthFailedType;

import java.util.Map;

import kotlin.Pair;

import app.BindingAdapters;

public final class AuthFailedEvent extends AnalyticsEvent {
    public final String error;
    public final String eventName;

    public AuthFailedEvent(AuthFailedType authFailedType, String error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authFailedType, "authFailedType");
        // Both arguments must be non-null, so the error parameter is never null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.eventName = authFailedType.getFailureName();
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Built from a single error pair through BindingAdapters.mapOf.
        return BindingAdapters.mapOf(new Pair<>("error", this.error));
    }
}
