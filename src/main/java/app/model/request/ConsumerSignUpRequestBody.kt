/*
 * Wraps ConsumerSignUpData so that the JSON nests it under sign_up.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class ConsumerSignUpRequestBody(@SerializedName("sign_up") val signUn: ConsumerSignUpData)
