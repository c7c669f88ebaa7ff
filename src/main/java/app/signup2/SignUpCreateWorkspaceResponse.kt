/*
 * Response with a nullable domain and an id that defaults to 0 if absent.
 */
package app.signup2

import com.google.gson.annotations.SerializedName

data class SignUpCreateWorkspaceResponse(
    @SerializedName("domain")
    var domain: String? = null,
    @SerializedName("id")
    var id: Int = 0
)
