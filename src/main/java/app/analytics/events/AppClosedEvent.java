/*
 * Records an app close as the event "App_Closed", carrying the current screen, the session length
 * and how the app was closed.
 */
package app.analytics.events;

import com.quaralio.consumer.analytics.CloseType;

import java.util.Map;

import kotlin.Pair;

public final class AppClosedEvent extends AnalyticsEvent {
    public final CloseType closeType;
    public final String eventName;
    public final String screenName;
    public final long sessionDuration;

    public AppClosedEvent(String screenName, long sessionDuration, CloseType closeType) {
        // Screen name and close type must not be null; the Kotlin intrinsic throws at construction
        // rather than later in getParams.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenName, "screenName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(closeType, "closeType");
        this.screenName = screenName;
        this.sessionDuration = sessionDuration;
        this.closeType = closeType;
        this.eventName = "App_Closed";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Builds a fresh map on each call; the close type is reported through its getCloseType()
        // value, and the duration is boxed as a Long.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("screen_name", this.screenName), new Pair<>("session_duration", Long.valueOf(this.sessionDuration)), new Pair<>("close_type", this.closeType.getCloseType())});
    }
}
