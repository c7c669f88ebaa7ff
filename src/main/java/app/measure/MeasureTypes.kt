/*
 * Groups the three measure kinds that Gson reads from snake_case keys; any missing kind stays
 * null.
 */
package app.measure

import com.google.gson.annotations.SerializedName

data class MeasureTypes
(
    @SerializedName("thumbs_up_or_down")
    val thumbsUpOrDown: ThumbsUpOrDown? = null,
    @SerializedName("emoji_scale")
    val emojiScale: EmojiScale? = null,
    @SerializedName("growth")
    val growth: Growth? = null
)
