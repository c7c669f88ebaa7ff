/*
 * Text styling that Gson stores: alignment, background, font id, a colour id kept as a string, and
 * the text. The SerializedName keys fix the JSON field names.
 */
package app.video.preview

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.preview.text_edit.TextAlign
import com.quaralio.consumer.ui.video.preview.text_edit.TextBackground

data class DatabaseEditableStyles(
    @SerializedName("textAlign") var textAlign: TextAlign,
    @SerializedName("textBackground") var textBackground: TextBackground,
    @SerializedName("fontId") var fontId: Int,
    @SerializedName("colorId") var colorId: String,
    @SerializedName("text") var text: String)
