/*
 * Event "Work_Clicked", which defines no parameters of its own.
 */
package app.analytics.events;

public final class WorkClickedEvent extends AnalyticsEvent {

    @Override
    public String eventName() {
        return "Work_Clicked";
    }
}
