/*
 * Analytics event Lite_Device_Deleted, with the same shape as DeviceCreatedEvent but reporting a
 * device's removal. parameters() sends the device id, a constant Android device_type, the user id
 * and the email, in that order. Value equality, hashing and toString are built from the three
 * constructor fields.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceDeletedEvent extends AnalyticsEvent {
    public final long deviceId;
    public final long userId;
    public final String email;
    public final String eventType;

    public DeviceDeletedEvent(long deviceId, long userId, String email) {
        // The email must be non-null or construction throws; the ids are primitives.
        Intrinsics.checkNotNullParameter(email, "email");
        this.deviceId = deviceId;
        this.userId = userId;
        this.email = email;
        this.eventType = "Lite_Device_Deleted";
    }

    @Override
    public String eventName() {
        return this.eventType;
    }

    @Override
    public Map<String, Object> parameters() {
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        // The LinkedHashMap keeps these four keys in insertion order when AnalyticsLogger copies
        // them into the Bundle.
        itemsMap.put("device_id", this.deviceId);
        itemsMap.put("device_type", "Android");
        itemsMap.put("user_id", this.userId);
        itemsMap.put("email", this.email);
        return itemsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeviceDeletedEvent) {
                DeviceDeletedEvent other = (DeviceDeletedEvent) obj;
                // An event is equal only to another DeviceDeletedEvent with the same ids and
                // email, never to a DeviceCreatedEvent holding the same values.
                if (this.deviceId == other.deviceId
                        && this.userId == other.userId
                        && Intrinsics.areEqual(this.email, other.email)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as DeviceCreatedEvent: deviceId 1 and userId 2 give 1023 before
        // the email hash is added.
        int i = Long.hashCode(this.deviceId) * 31;
        i = (i + Long.hashCode(this.userId)) * 31;
        String email = this.email;
        return i + (email != null ? email.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceDeletedEvent(deviceId=").append(this.deviceId).append(", userId=").append(this.userId).append(", email=").append(this.email).append(")");
        return sb.toString();
    }
}
