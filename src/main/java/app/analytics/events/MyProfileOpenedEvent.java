/*
 * Event "My_Profile_Opened", which defines no parameters of its own.
 */
package app.analytics.events;

public final class MyProfileOpenedEvent extends AnalyticsEvent {

    @Override
    public String eventName() {
        return "My_Profile_Opened";
    }
}
