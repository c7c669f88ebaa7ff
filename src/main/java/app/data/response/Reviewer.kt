/*
 * Describes a reviewer's profile: name, role, position, department, image URL and active flag.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Reviewer() with no arguments is valid.
 */
data class Reviewer(
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("profile_image_url")
    val profileImageUrl: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("position")
    val position: String? = null,
    @SerializedName("department")
    val department: String? = null
)
