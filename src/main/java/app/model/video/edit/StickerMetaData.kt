/*
 * Immutable Gson record of a sticker's scale, position and rotation. It also holds the canvas size
 * it was placed on, an image url, and text styles that may be null.
 */
package app.model.video.edit

import com.google.gson.annotations.SerializedName

data class StickerMetaData(
    @SerializedName("scale")
    val scale: Float,
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float,
    @SerializedName("rotation")
    val rotation: Float,
    @SerializedName("canvasWidth")
    val canvasWidth: Int,
    @SerializedName("canvasHeight")
    val canvasHeight: Int,
    @SerializedName("styles")
    val styles: EditableTextStyles?,
    @SerializedName("url")
    val url: String
)
