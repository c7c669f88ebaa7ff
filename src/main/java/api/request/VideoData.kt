/*
 * Gson payload wrapping a single optional video id string.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class VideoData(@SerializedName("id") private val id: String?)
