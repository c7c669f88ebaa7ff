/*
 * Analytics event Lite_Habit_Updated, carrying habit, user and team ids and a privacy flag. It
 * keeps equals and hashCode from Object, so two events with identical values are not equal.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HabitUpdatedEvent extends AnalyticsEvent {
    public final long habitId;
    public final long userId;
    public final long teamId;
    public final boolean isPrivate;

    public HabitUpdatedEvent(long habitId, long userId, long teamId, boolean isPrivate) {
        this.habitId = habitId;
        this.userId = userId;
        this.teamId = teamId;
        this.isPrivate = isPrivate;
    }

    @Override
    public String eventName() {
        return "Lite_Habit_Updated";
    }

    @Override
    public Map<String, Object> parameters() {
        // The ids are boxed to Long and is_private to Boolean.
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        itemsMap.put("habit_id", this.habitId);
        itemsMap.put("user_id", this.userId);
        itemsMap.put("team_id", this.teamId);
        itemsMap.put("is_private", this.isPrivate);
        return itemsMap;
    }
}
