/*
 * Request body carrying a required team name under the name key.
 */
package app.signup2

import com.google.gson.annotations.SerializedName

data class SignUpCreateTeamBody(
    @SerializedName("name")
    val name: String
)
