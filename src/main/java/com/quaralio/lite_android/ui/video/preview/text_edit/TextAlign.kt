/*
 * Text alignment options, serialized by Gson under their own names; the editor cycles them in
 * declaration order.
 */
package com.quaralio.lite_android.ui.video.preview.text_edit

import com.google.gson.annotations.SerializedName

enum class TextAlign {
    @SerializedName("CENTER")
    CENTER,

    @SerializedName("LEFT")
    LEFT,

    @SerializedName("RIGHT")
    RIGHT
}
