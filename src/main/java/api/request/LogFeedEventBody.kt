/*
 * Gson body that carries a single Long, "duration", for logging a feed event.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class LogFeedEventBody(@SerializedName("duration") private val duration: Long)
