/*
 * Text background modes, serialized by Gson under their own names; the editor cycles them in
 * declaration order.
 */
package com.quaralio.lite_android.ui.video.preview.text_edit

import com.google.gson.annotations.SerializedName

enum class TextBackground {
    @SerializedName("WITHOUT")
    WITHOUT,

    @SerializedName("FILL")
    FILL,

    @SerializedName("ALPHA")
    ALPHA
}
