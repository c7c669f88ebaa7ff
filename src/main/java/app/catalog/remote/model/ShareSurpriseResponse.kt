/*
 * Reads the shares_count JSON key into a count kept private to the class.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class ShareSurpriseResponse(@SerializedName("shares_count") private val shareCount: Int)
