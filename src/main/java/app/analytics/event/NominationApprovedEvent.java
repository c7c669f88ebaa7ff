/*
 * Analytics event Lite_Nomination_Approved, recording the approving manager's id and the prize
 * value. Both fields are primitives, so no null checks are needed, and equality, hashing and
 * toString use both.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NominationApprovedEvent extends AnalyticsEvent {
    public final long managerId;
    public final int prizeValue;

    public NominationApprovedEvent(long managerId, int prizeValue) {
        this.managerId = managerId;
        this.prizeValue = prizeValue;
    }

    @Override
    public String eventName() {
        return "Lite_Nomination_Approved";
    }

    @Override
    public Map<String, Object> parameters() {
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        // Keys are sent in this order: manager_id as a boxed Long, then prize_value as a boxed
        // Integer.
        itemsMap.put("manager_id", this.managerId);
        itemsMap.put("prize_value", this.prizeValue);
        return itemsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NominationApprovedEvent) {
                NominationApprovedEvent other = (NominationApprovedEvent) obj;
                // The manager ids are compared first, and the prize value is checked only when
                // they match.
                if (this.managerId == other.managerId) {
                    return this.prizeValue == other.prizeValue;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // managerId 5 and prizeValue 100 give 5*31 + 100 = 255.
        int i = Long.hashCode(this.managerId) * 31;
        return i + Integer.hashCode(this.prizeValue);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the form NominationApprovedEvent(managerId=5, prizeValue=100).
        sb.append("NominationApprovedEvent(managerId=").append(this.managerId).append(", prizeValue=").append(this.prizeValue).append(")");
        return sb.toString();
    }
}
