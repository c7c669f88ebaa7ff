/*
 * Gson-mapped surprise box entry that names the candidate and the nominator, along with the
 * nominator's id, image URL and the sub-category name.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class ManagerSurpriseBoxResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("candidate_full_name") val candidateFullName: String?,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("nominator_full_name") val nominatorFullName: String?,
    @SerializedName("nominator_profile_image_url") val nominatorProfileImageUrl: String?,
    @SerializedName("nominator_id") val nominatorId: Long?,
    @SerializedName("sub_category_name") val subCategoryName: String?
)
