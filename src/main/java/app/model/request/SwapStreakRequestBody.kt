/*
 * Gson serializes this as a JSON object holding only the integer sticker_id.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class SwapStreakRequestBody(
    @SerializedName("sticker_id") val stickerId: Int
)
