/*
 * Innermost level of the song search reply: the song list under data.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class SearchSongByHintResultSongsDataResponse(@SerializedName("data") val data: List<SongsDataResponse>?)
