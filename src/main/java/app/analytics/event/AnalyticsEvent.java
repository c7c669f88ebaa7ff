/*
 * Base type for analytics events, each supplying a name and a map of parameters to log.
 */
package app.analytics.event;

import java.util.Map;

public abstract class AnalyticsEvent {

    public abstract String eventName();

    public abstract Map<String, Object> parameters();
}
