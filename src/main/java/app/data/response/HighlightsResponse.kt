/*
 * Gson-mapped highlights summary counting prizes and surprise boxes, with an optional with_company
 * object.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor that Gson
 * can use.
 */
data class HighlightsResponse(
    @SerializedName("prizes_count") val prizesCount: Int? = null,
    @SerializedName("with_company") val withCompany: WithCompany? = null,
    @SerializedName("surprise_boxes_count") val surpriseBoxesCount: Int? = null
)
