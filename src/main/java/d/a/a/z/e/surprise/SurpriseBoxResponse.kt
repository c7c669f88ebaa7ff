/*
 * Gson model of a surprise box with nominator and subcategory details; unlike
 * UsersSurpriseBoxResponse, every field is nullable and it holds no candidate or streak data.
 */
package d.a.a.z.e.surprise

import com.google.gson.annotations.SerializedName

data class SurpriseBoxResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("created_at") val createdAt: Long?,
    @SerializedName("nominator_full_name") val nominatorFullName: String?,
    @SerializedName("nominator_id") val nominatorId: Long?,
    @SerializedName("nominator_profile_image_url") val nominatorProfileImageUrl: String?,
    @SerializedName("sub_category_name") val subCategoryName: String?
)
