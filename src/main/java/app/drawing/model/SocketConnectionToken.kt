/*
 * Gson model carrying one nullable token string read from key token.
 */
package app.drawing.model

import com.google.gson.annotations.SerializedName

data class SocketConnectionToken(
    @SerializedName("token")
    var token: String? = null
)
