/*
 * Gson-mapped response whose fields default to null when keys are absent; only email and fullName
 * can be read from outside.
 */
package app.manager

import com.google.gson.annotations.SerializedName

data class ManagerInfoResponse
(
    @SerializedName("id")
    private val id: Long? = null,
    @SerializedName("active")
    private val active: Boolean? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("profile_image_url")
    private val profileImageUrl: String? = null
)
