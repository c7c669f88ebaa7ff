/*
 * Stored feed flag, serialized by Gson under key isSolterexCardClosed; defaults to false.
 */
package feed.navigation

import com.google.gson.annotations.SerializedName

data class FeedStoredMeta(
	@SerializedName("isSolterexCardClosed")
	val isSolterexCardClosed: Boolean = false,
)
