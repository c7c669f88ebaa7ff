/*
 * Event "My_Profile_Edited" for one profile field change: whether it came from a quick action,
 * which field changed, and its old and new values.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MyProfileEditedEvent extends AnalyticsEvent {

    public final String after;
    public final String before;
    public final String eventName;
    public final String fieldChanged;
    public final boolean quickAction;

    public MyProfileEditedEvent(boolean quickAction, String fieldChanged, String before, String after) {
        super();
        this.quickAction = quickAction;
        this.fieldChanged = fieldChanged;
        this.before = before;
        this.after = after;
        this.eventName = "My_Profile_Edited";
    }

    @Override
    public String eventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getParams() {
        // A LinkedHashMap keeps the keys in insertion order: quick_action, field_changed, before,
        // after.
        Map<String, Object> params = new LinkedHashMap<>();
        Boolean isQuickAction = Boolean.valueOf(quickAction);
        params.put("quick_action", isQuickAction);
        String fieldChanged = this.fieldChanged;
        params.put("field_changed", fieldChanged);
        String before = this.before;
        // before is left out entirely when it is null. after and field_changed are always put,
        // even when null.
        if (before != null) {
            params.put("before", before);
        }
        String after = this.after;
        params.put("after", after);
        return params;
    }
}
