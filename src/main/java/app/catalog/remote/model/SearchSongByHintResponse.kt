/*
 * Top level of the song search reply: results holds songs, which holds data.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class SearchSongByHintResponse(@SerializedName("results") val results: SearchSongByHintResultSongsResponse?)
