/*
 * Decodes one notification from JSON with Gson and exposes its kind as a NotificationType enum
 * instead of the raw string. The raw notification_type value stays private, so callers read type,
 * which scans the enum again on every access.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.NotificationType

/**
 * Matching in type is exact string equality, so a key that differs only in letter case also falls
 * back.
 */
data class NotificationResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("body") val body: String?,
    @SerializedName("event_id") val eventId: Long?,
    @SerializedName("notification_type") private val notificationType: String?,
    @SerializedName("receiver_full_name") val receiverFullName: String?,
    @SerializedName("receiver_id") val receiverId: Long?,
    @SerializedName("seen") val seen: Boolean,
    @SerializedName("sender_full_name") val senderFullName: String?,
    @SerializedName("sender_id") val senderId: Long?,
    @SerializedName("sender_profile_image_url") val senderProfileImageUrl: String?,
    @SerializedName("subcategory") val subcategory: String?,
) {
    // Unrecognized keys map to APP_UNKNOWN
    val type: NotificationType
        get() = NotificationType.values().firstOrNull { it.key == notificationType } ?: NotificationType.APP_UNKNOWN
}
