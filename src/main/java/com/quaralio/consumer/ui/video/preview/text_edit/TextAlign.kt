/*
 * Text alignments, which Gson reads and writes under the lowercase names shown.
 */
package com.quaralio.consumer.ui.video.preview.text_edit

import com.google.gson.annotations.SerializedName

enum class TextAlign (
) {
    @SerializedName("center")
    CENTER,
    @SerializedName("left")
    LEFT,
    @SerializedName("right")
    RIGHT
}
