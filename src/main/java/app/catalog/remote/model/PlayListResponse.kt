/*
 * Wraps the playlist list found under the JSON data key, which may be null.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class PlayListResponse(@SerializedName("data") val data: List<PlayListDataResponse>?)
