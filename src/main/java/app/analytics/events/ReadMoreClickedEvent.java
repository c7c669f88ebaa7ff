/*
 * Reports a "Read_More_Clicked" event for a feed instance, with its id as the only parameter.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.BindingAdapters;

public final class ReadMoreClickedEvent extends AnalyticsEvent {
    public final int feedInstanceId;

    public ReadMoreClickedEvent(int feedInstanceId) {
        this.feedInstanceId = feedInstanceId;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Read_More_Clicked";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // The id is boxed explicitly with Integer.valueOf before being paired under
        // feed_instance_id.
        return BindingAdapters.mapOf(new Pair<>("feed_instance_id", Integer.valueOf(this.feedInstanceId)));
    }
}
