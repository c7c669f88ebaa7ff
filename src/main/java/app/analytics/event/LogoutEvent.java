/*
 * Analytics event Lite_Logout, carrying the id and email of the user who logged out. parameters()
 * sends user_id then email, and value equality, hashing and toString cover those two fields.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutEvent extends AnalyticsEvent {
    public final long userId;
    public final String email;
    public final String eventType;

    public LogoutEvent(long userId, String email) {
        // A null email throws before any field is set.
        Intrinsics.checkNotNullParameter(email, "email");
        this.userId = userId;
        this.email = email;
        this.eventType = "Lite_Logout";
    }

    @Override
    public String eventName() {
        return this.eventType;
    }

    @Override
    public Map<String, Object> parameters() {
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        // The long id is boxed to Long when put into the map.
        itemsMap.put("user_id", this.userId);
        itemsMap.put("email", this.email);
        return itemsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LogoutEvent) {
                LogoutEvent other = (LogoutEvent) obj;
                // Equal only when both the id and the email match, the email compared null-safely.
                if (this.userId == other.userId && Intrinsics.areEqual(this.email, other.email)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // userId 3 gives 3*31 = 93, and the email hash is then added.
        int i = Long.hashCode(this.userId) * 31;
        String email = this.email;
        return i + (email != null ? email.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the form LogoutEvent(userId=3, email=...).
        sb.append("LogoutEvent(userId=").append(this.userId).append(", email=").append(this.email).append(")");
        return sb.toString();
    }
}
