/*
 * Gson model of a surprise box linking a candidate and a nominator, with subcategory name and
 * sticker streak.
 */
package d.a.a.z.e.sticker

import com.google.gson.annotations.SerializedName
import app.sticker.response.StickerStreaksResponse

/**
 * Only id and createdAt are non-null here; each SerializedName string must match the server's JSON
 * key, while the Kotlin property names can change freely.
 */
data class UsersSurpriseBoxResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("candidate_full_name") val candidateFullName: String?,
    @SerializedName("candidate_profile_image_url") val candidateProfileImageUrl: String?,
    @SerializedName("candidate_id") val candidateId: Long?,
    @SerializedName("nominator_full_name") val nominatorFullName: String?,
    @SerializedName("nominator_id") val nominatorId: Long?,
    @SerializedName("nominator_profile_image_url") val nominatorProfileImageUrl: String?,
    @SerializedName("sub_category_name") val subCategoryName: String?,
    @SerializedName("stickers_streak") val stickersStreak: StickerStreaksResponse?
)
