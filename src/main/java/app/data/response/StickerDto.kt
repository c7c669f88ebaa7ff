/*
 * Describes a sticker: its id, name, description and image URL, all nullable.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class StickerDto(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("name")
    val name: String?,
)
