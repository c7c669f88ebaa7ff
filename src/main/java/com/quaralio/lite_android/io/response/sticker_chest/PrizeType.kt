/*
 * Gson maps the server's prize type strings onto these two constants.
 */
package com.quaralio.lite_android.io.response.sticker_chest

import com.google.gson.annotations.SerializedName

enum class PrizeType {
    @SerializedName("DefinedPrize")
    DEFINED,

    @SerializedName("CustomPrize")
    CUSTOM
}
