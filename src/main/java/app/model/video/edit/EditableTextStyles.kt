/*
 * Gson-mapped text style record holding alignment, background, font id, colour id and the text.
 * Each @SerializedName fixes its JSON key, so renaming a property keeps the stored format.
 */
package app.model.video.edit

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.ui.video.preview.text_edit.TextAlign
import com.quaralio.lite_android.ui.video.preview.text_edit.TextBackground

data class EditableTextStyles(
    @SerializedName("textAlign")
    var textAlign: TextAlign,
    @SerializedName("textBackground")
    var textBackground: TextBackground,
    @SerializedName("fontId")
    var fontId: Int,
    @SerializedName("colorId")
    var colorId: String,
    @SerializedName("text")
    var text: String
) {
    /**
     * The label says DatabaseEditableStyles, not the class name, so logs show that string.
     */
    override fun toString(): String =
        "DatabaseEditableStyles(textAlign=$textAlign, textBackground=$textBackground, fontId=$fontId, colorId=$colorId, text=$text)"
}
