/*
 * Reports a click on earning gold, named "Earn_Gold_Clicked", with the feed instance id as its one
 * parameter.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EarnGoldClickedEvent extends AnalyticsEvent {
    public final int feedInstanceId;

    public EarnGoldClickedEvent(int feedInstanceId) {
        this.feedInstanceId = feedInstanceId;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Earn_Gold_Clicked";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // A new LinkedHashMap is built on each call, so changing the returned map does not affect
        // later calls.
        LinkedHashMap params = new LinkedHashMap();
        params.put("feed_instance_id", Integer.valueOf(this.feedInstanceId));
        return params;
    }
}
