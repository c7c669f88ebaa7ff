/*
 * Holds the share_url field, which stays null when the response omits it.
 */
package app.share.model

import com.google.gson.annotations.SerializedName

data class ShareUrlResponse(
    @SerializedName("share_url") val shareUrl: String? = null,
)
