/*
 * Gson model of a targeted user's profile and role.
 */
package app.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default (zero, empty string or false), so the class also gets a no-argument
 * constructor.
 */
data class TargetUser(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("initials")
    val initials: String = "",
    @SerializedName("profileImageUrl")
    val profileImageUrl: String = "",
    @SerializedName("userRole")
    val userRole: String = "",
    @SerializedName("isManager")
    val isManager: Boolean = false
)
