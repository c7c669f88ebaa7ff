/*
 * Login request that nests the credentials under a sign_in key.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class ConsumerLoginRequestBody(@SerializedName("sign_in") val signIn: ConsumerSignInData)
