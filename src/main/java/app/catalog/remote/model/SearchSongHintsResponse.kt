/*
 * Top level of the hints reply; @field puts Gson's key name on the backing field.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class SearchSongHintsResponse(@field:SerializedName("results") val results: SearchSongHintsResultsTermsResponse?)
