/*
 * Where a sticker sits on the canvas, as stored by Gson: scale, x and y, rotation, the canvas size
 * they refer to, optional text styles that may be null, and a url.
 */
package app.video.preview

import com.google.gson.annotations.SerializedName

data class StickerMetaData(
    @SerializedName("scale") val scale: Float,
    @SerializedName("x") val x: Float,
    @SerializedName("y") val y: Float,
    @SerializedName("rotation") val rotation: Float,
    @SerializedName("canvasWidth") val canvasWidth: Int,
    @SerializedName("canvasHeight") val canvasHeight: Int,
    @SerializedName("styles") val styles: DatabaseEditableStyles?,
    @SerializedName("url") val url: String
)
