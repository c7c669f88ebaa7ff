/*
 * Gson-mapped list of sound identifiers under the JSON key sounds, possibly null.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class FavoriteSongsResponse(
    @SerializedName("sounds")
    val sounds: List<String>?
)
