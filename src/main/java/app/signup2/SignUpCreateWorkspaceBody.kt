/*
 * Request body sending the required workspace string under workspace.
 */
package app.signup2

import com.google.gson.annotations.SerializedName

data class SignUpCreateWorkspaceBody(
    @SerializedName("workspace")
    val workspace: String
)
