/*
 * Holds the hint strings under terms; a missing key leaves terms null.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class SearchSongHintsResultsTermsResponse(@field:SerializedName("terms") val terms: List<String>?)
