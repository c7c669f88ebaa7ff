/*
 * Gson-mapped fields of a Cloudinary presign response, mapping snake_case JSON keys to camelCase
 * properties. The timestamp and api_key values are read as Long, eager_async as Int, and every
 * field may be null.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class CloudinaryPresignResponseFields(
    @SerializedName("eager")
    val eager: String?,
    @SerializedName("eager_async")
    val eagerAsync: Int?,
    @SerializedName("eager_notification_url")
    val eagerNotificationUrl: String?,
    @SerializedName("public_id")
    val publicId: String?,
    @SerializedName("timestamp")
    val timeStamp: Long?,
    @SerializedName("signature")
    val signature: String?,
    @SerializedName("api_key")
    val apiKey: Long?
) {
    /**
     * Lists every property in constructor order under a fixed class label.
     */
    override fun toString(): String =
        "CloudinaryPresingResponseFields(eager=$eager, eagerAsync=$eagerAsync, " +
            "eagerNotificationUrl=$eagerNotificationUrl, publicId=$publicId, timeStamp=$timeStamp, " +
            "signature=$signature, apiKey=$apiKey)"
}
