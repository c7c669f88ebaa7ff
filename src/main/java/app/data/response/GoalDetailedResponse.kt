/*
 * Holds one goal's full detail as decoded from JSON. It combines the goal's settings, its
 * sub-category's display data, the owning user's profile, and progress values for both that user
 * and the team. Frequency and success type are decoded into the GoalFrequency and SuccessType
 * enums.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.GoalFrequency
import com.quaralio.lite_android.io.enums.SuccessType

/**
 * Gson has no no-argument constructor to call here, so it allocates the object directly. A missing
 * key for the non-null primitives (id, createdAt, fulfillable, fulfilled, share, subCategoryId,
 * updatedAt, userId, strategic) therefore leaves zero or false rather than failing. The current
 * user value comes three ways: as a number, as display text and as an image URL.
 */
data class GoalDetailedResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("baseline") val baseline: String?,
    @SerializedName("completion_date") val completionDate: Long?,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("frequency") val frequency: GoalFrequency?,
    @SerializedName("fulfillable") val fulfillable: Boolean,
    @SerializedName("fulfilled") val fulfilled: Boolean,
    @SerializedName("measure_success_type") val measureSuccessType: SuccessType?,
    @SerializedName("share") val share: Boolean,
    @SerializedName("sub_category_description") val subCategoryDescription: String?,
    @SerializedName("sub_category_icon_image_url") val subCategoryIconImageUrl: String?,
    @SerializedName("sub_category_id") val subCategoryId: Int,
    @SerializedName("sub_category_name") val subCategoryName: String?,
    @SerializedName("target") val target: String?,
    @SerializedName("team_average_value") val teamAverageValue: Float?,
    @SerializedName("team_top_value") val teamTopValue: Float?,
    @SerializedName("updated_at") val updatedAt: Int,
    @SerializedName("user_current_value") val userCurrentValue: Float?,
    @SerializedName("user_current_value_image_url") val userCurrentValueImageUrl: String?,
    @SerializedName("user_current_value_stringified") val userCurrentValueStringified: String?,
    @SerializedName("user_full_name") val userFullName: String?,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("user_profile_image_url") val userProfileImageUrl: String?,
    @SerializedName("user_top_value") val userTopValue: String?,
    @SerializedName("strategic") val strategic: Boolean
)
