/*
 * Base for analytics events, each giving a name and a parameter map.
 */
package app.analytics.events;

import java.util.Map;

public abstract class AnalyticsEvent {
    public abstract String eventName();

    public Map<String, Object> getParams() {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
