/*
 * A Gson-mapped sticker entry with an Int id, url and size; its id is the IdentifiableItem key.
 */
package app.preview.stickers

import app.dialog.confirm.IdentifiableItem
import com.google.gson.annotations.SerializedName

data class GiphyListItem(
    @SerializedName("id") override val id: Int,
    @SerializedName("url") val url: String,
    @SerializedName("width") private val width: Int,
    @SerializedName("height") private val height: Int
) : IdentifiableItem<Int>
