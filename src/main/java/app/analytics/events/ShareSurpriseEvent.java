/*
 * Reports a surprise being shared, named "Share_Surprise", with the share type as its one
 * parameter.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShareSurpriseEvent extends AnalyticsEvent {
    public final String eventName;
    public final String shareType;

    public ShareSurpriseEvent(String shareType) {
        // A null share type throws here, so share_type always holds a non-null string.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareType, "shareType");
        this.shareType = shareType;
        this.eventName = "Share_Surprise";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Each call builds a new mutable map.
        LinkedHashMap params = new LinkedHashMap();
        params.put("share_type", this.shareType);
        return params;
    }
}
