/*
 * Maps a response's email key onto one nullable property.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class CreateMagicLinkResponse(
    @SerializedName("email")
    val email: String?
)
