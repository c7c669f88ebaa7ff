/*
 * Gson request body carrying only the email used to sign in.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SignInBody(@SerializedName("email") private val email: String)
