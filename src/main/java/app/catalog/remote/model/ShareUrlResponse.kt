/*
 * Holds the share_url string for a feed instance; null when the key is absent.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class ShareUrlResponse(@SerializedName("share_url") val shareUrl: String?)
