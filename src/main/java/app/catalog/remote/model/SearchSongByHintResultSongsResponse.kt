/*
 * Middle level of the song search reply, holding the songs object under songs.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class SearchSongByHintResultSongsResponse(@SerializedName("songs") val songs: SearchSongByHintResultSongsDataResponse?)
