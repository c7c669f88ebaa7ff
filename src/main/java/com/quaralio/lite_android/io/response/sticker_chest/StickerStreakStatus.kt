/*
 * Gson maps streak states from JSON; the wire value "used" becomes PAST.
 */
package com.quaralio.lite_android.io.response.sticker_chest

import com.google.gson.annotations.SerializedName

enum class StickerStreakStatus {
    @SerializedName("active")
    ACTIVE,

    @SerializedName("collected")
    COLLECTED,

    @SerializedName("used")
    PAST
}
