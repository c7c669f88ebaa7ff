/*
 * Nests a SignInBody under the "sign_in" key, so the JSON carries one object inside another.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class LoginBody(
    @SerializedName("sign_in")
    private val signInBody: SignInBody
)
