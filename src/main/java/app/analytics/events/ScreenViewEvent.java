/*
 * Holds a "screen_view" event name with its non-null screen; it does not extend AnalyticsEvent and
 * has no getParams.
 */
package app.analytics.events;

import com.quaralio.consumer.analytics.ScreenName;

public final class ScreenViewEvent {
    public final String eventName;
    public final ScreenName screen;

    public ScreenViewEvent(ScreenName screen) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "screen");
        this.screen = screen;
        this.eventName = "screen_view";
    }
}
