/*
 * Wraps the unread notification count from a JSON unread field.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class NotificationUnreadResponse(
    @SerializedName("unread") val unread: Int
)
