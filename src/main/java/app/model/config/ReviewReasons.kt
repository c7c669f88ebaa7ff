/*
 * Review thresholds from AppConfig, mapped from the posted_videos key.
 */
package app.model.config

import com.google.gson.annotations.SerializedName

/**
 * likes is transient, so a default Gson instance skips it.
 */
data class ReviewReasons(@SerializedName("posted_videos")
                         val postedVideos: Int,
                         @Transient
                         val likes: Int = 0)
