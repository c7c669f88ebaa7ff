/*
 * Gson model of a surprise box with candidate and nominator details, a user sticker and a sticker
 * streak; every field is nullable.
 */
package d.a.a.z.e.surprise

import com.google.gson.annotations.SerializedName
import app.sticker.response.StickerResponse
import app.sticker.response.StickerStreaksResponse

/**
 * The nominator_profile_image_url key fills nominatorAvatar rather than nominatorProfileImageUrl
 * as in the other surprise box models, and users_sticker parses as StickerResponse, not
 * UsersStickerResponse.
 */
data class WinnerSurpriseBoxResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("created_at") val createdAt: Long?,
    @SerializedName("candidate_full_name") val candidateFullName: String?,
    @SerializedName("candidate_profile_image_url") val candidateProfileImageUrl: String?,
    @SerializedName("candidate_id") val candidateId: Long?,
    @SerializedName("nominator_id") val nominatorId: Long?,
    @SerializedName("nominator_full_name") val nominatorFullName: String?,
    @SerializedName("nominator_profile_image_url") val nominatorAvatar: String?,
    @SerializedName("sub_category_name") val subCategoryName: String?,
    @SerializedName("users_sticker") val usersSticker: StickerResponse?,
    @SerializedName("stickers_streak") val stickersStreak: StickerStreaksResponse?
)
