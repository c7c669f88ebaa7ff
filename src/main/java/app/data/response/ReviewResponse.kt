/*
 * Describes a review: its rating, a nested sub-category, the reviewer, the reviewed user and a
 * SuccessType enum.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.SuccessType

/**
 * Every property defaults to null, so any of them may be left out when you construct one. The JSON
 * user key fills targetUser.
 */
data class ReviewResponse(
    @SerializedName("sub_category")
    val subCategory: SubCategoryResponse? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("created_at")
    val createdAt: Int? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("reviewer")
    val reviewer: Reviewer? = null,
    @SerializedName("measure_success_type")
    val measureSuccessType: SuccessType? = null,
    @SerializedName("user")
    val targetUser: TargetUserResponse? = null
)
