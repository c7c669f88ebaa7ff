/*
 * Body whose songId is serialized under the JSON key sound_id.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class FavoriteSongRequestBody(@SerializedName("sound_id") val songId: String)
