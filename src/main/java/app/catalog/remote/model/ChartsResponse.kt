/*
 * Top-level Gson wrapper whose results key holds the song and playlist charts.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class ChartsResponse(
    @SerializedName("results")
    val results: ChartsResultResponse?
)
