/*
 * Gson maps a clip's time value and its file path.
 */
package video.clip

import com.google.gson.annotations.SerializedName

data class VideoClip(
    @SerializedName("time") val time: Long,
    @SerializedName("filePath") val filePath: String
)
