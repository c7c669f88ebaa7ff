/*
 * Sign-up request for invited users, sent flat rather than nested like ConsumerSignUpRequestBody.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

/**
 * Carries the same fields as ConsumerSignUpData plus invitation_token, each a non-null string
 * under its snake_case key.
 */
data class ConsumerSignUpInvitationRequestBody(@SerializedName("first_name") val firstName: String,
                                               @SerializedName("last_name") val lastName: String,
                                               @SerializedName("email") val email: String,
                                               @SerializedName("password") val password: String,
                                               @SerializedName("invitation_token") val invitationToken: String,
                                               @SerializedName("device_token") val deviceToken: String)
