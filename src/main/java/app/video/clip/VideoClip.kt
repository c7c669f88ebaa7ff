/*
 * Gson-serialized record of one clip: its time, its file path and an effect that may be null.
 */
package app.video.clip

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.record.EffectData

data class VideoClip (
  @SerializedName("time")
  val time: Long,

  @SerializedName("filePath")
  val filePath: String,

  @SerializedName("video_effect")
  val videoEffectItem: EffectData?,
  )
