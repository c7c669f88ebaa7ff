/*
 * Analytics event Lite_Magic_Link_Requested, carrying only the email that asked for a sign-in
 * link. Equality and hashing depend on that email alone.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MagicLinkRequestedEvent extends AnalyticsEvent {
    public final String email;
    public final String eventType;

    public MagicLinkRequestedEvent(String email) {
        // A null email throws, so the field is never null after construction.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.eventType = "Lite_Magic_Link_Requested";
    }

    @Override
    public String eventName() {
        return this.eventType;
    }

    @Override
    public Map<String, Object> parameters() {
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        // The one-entry map still goes through AnalyticsLogger, which adds the user and session_id
        // entries around it.
        itemsMap.put("email", this.email);
        return itemsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MagicLinkRequestedEvent) {
                // Two requests are equal exactly when their emails are equal.
                return Intrinsics.areEqual(this.email, ((MagicLinkRequestedEvent) obj).email);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        // The hash is the email's own hash, with no 31 multiplier because there is only one field.
        return email != null ? email.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MagicLinkRequestedEvent(email=").append(this.email).append(")");
        return sb.toString();
    }
}
