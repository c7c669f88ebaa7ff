/*
 * Holds the JSON fields object as a string-to-string map, null when absent.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class CloudinaryPresignResponse(
    @SerializedName("fields") val fields: Map<String, String>? = null
)
