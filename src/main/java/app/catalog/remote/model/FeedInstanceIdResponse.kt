/*
 * Parses a reply whose feed_instance_id is exposed, while the id key is read but kept private.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

class FeedInstanceIdResponse(
    @SerializedName("feed_instance_id") val feedInstanceId: Int,
    @Suppress("UNUSED") @SerializedName("id") private val id: Int
)
