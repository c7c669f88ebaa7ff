/*
 * Holds a "select_content" event name with its non-null button; like ScreenViewEvent, it does not
 * extend AnalyticsEvent.
 */
package app.analytics.events;

import com.quaralio.consumer.analytics.ButtonName;

public final class SelectContentEvent {
    public final ButtonName button;
    public final String eventName;

    public SelectContentEvent(ButtonName button) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "button");
        this.button = button;
        this.eventName = "select_content";
    }
}
