/*
 * Registration fields that ConsumerSignUpRequestBody wraps under sign_up.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

/**
 * All five values are non-null strings, serialized with snake_case keys such as first_name and
 * device_token.
 */
data class ConsumerSignUpData(@SerializedName("first_name") val firstName: String,
                               @SerializedName("last_name") val lastName: String,
                               @SerializedName("email") val email: String,
                               @SerializedName("password") val password: String,
                               @SerializedName("device_token") val deviceToken: String)
