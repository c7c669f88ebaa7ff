package app.prefs

import com.google.gson.annotations.SerializedName

/**
 * Only userId and teamId are readable outside; accessToken is private and cleared.
 */
data class PrefsUser(
  @SerializedName("userId") var userId: Long?,
  @SerializedName("accessToken") private var accessToken: String?,
  @SerializedName("teamId") var teamId: Long?
) {
  init {
    // The access token passed in is not kept.
    accessToken = null
  }
}
