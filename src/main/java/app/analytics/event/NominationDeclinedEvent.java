/*
 * Analytics event Lite_Nomination_Declined, carrying only the id of the manager who declined.
 * Equality and hashing depend on that id alone.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NominationDeclinedEvent extends AnalyticsEvent {
    public final long managerId;

    public NominationDeclinedEvent(long managerId) {
        this.managerId = managerId;
    }

    @Override
    public String eventName() {
        return "Lite_Nomination_Declined";
    }

    @Override
    public Map<String, Object> parameters() {
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        // manager_id is boxed to Long. AnalyticsLogger adds the user and session_id entries around
        // it.
        itemsMap.put("manager_id", this.managerId);
        return itemsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NominationDeclinedEvent) {
                // Two events are equal exactly when their manager ids match.
                return this.managerId == ((NominationDeclinedEvent) obj).managerId;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so small ids such as 7 hash to 7.
        return Long.hashCode(this.managerId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NominationDeclinedEvent(managerId=").append(this.managerId).append(")");
        return sb.toString();
    }
}
