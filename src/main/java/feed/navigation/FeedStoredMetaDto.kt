/*
 * Same Gson key as FeedStoredMeta, but nullable and null by default.
 */
package feed.navigation

import com.google.gson.annotations.SerializedName

data class FeedStoredMetaDto(
	@SerializedName("isSolterexCardClosed")
	val isSolterexCardClosed: Boolean? = null,
)
