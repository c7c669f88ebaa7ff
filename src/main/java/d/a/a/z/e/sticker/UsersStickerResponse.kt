/*
 * Gson model for one sticker: numeric id plus optional name, description and image URL.
 */
package d.a.a.z.e.sticker

import com.google.gson.annotations.SerializedName

data class UsersStickerResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?
)
