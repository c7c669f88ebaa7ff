/*
 * Event "Video_Opened_On_DD" with an optional surprise id and surprise date, each sent only when
 * present.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoOpenedEvent extends AnalyticsEvent {
    public final Integer surpriseId;
    public final Long surpriseDate;

    public VideoOpenedEvent(Integer surpriseId, Long surpriseDate) {
        super();
        this.surpriseId = surpriseId;
        this.surpriseDate = surpriseDate;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Video_Opened_On_DD";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        Integer surpriseId = this.surpriseId;
        // Each nullable field is checked on its own, so the map can have zero, one or two entries.
        // With only the date set, the result is {surprise_date=...}, and with both null it is
        // empty.
        if (surpriseId != null) {
            params.put("surprise_id", Integer.valueOf(surpriseId.intValue()));
        }
        Long surpriseDate = this.surpriseDate;
        if (surpriseDate != null) {
            params.put("surprise_date", Long.valueOf(surpriseDate.longValue()));
        }
        return params;
    }
}
