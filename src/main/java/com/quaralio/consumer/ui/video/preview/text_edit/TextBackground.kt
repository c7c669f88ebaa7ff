/*
 * Text background modes, which Gson reads and writes under the lowercase names shown.
 */
package com.quaralio.consumer.ui.video.preview.text_edit

import com.google.gson.annotations.SerializedName

enum class TextBackground (
) {
    @SerializedName("without")
    WITHOUT,
    @SerializedName("fill")
    FILL,
    @SerializedName("alpha")
    ALPHA
}
