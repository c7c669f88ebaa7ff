/*
 * Single-field body that sends an invitation token as invitation_token.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class InvitationTokenRequestBody(@SerializedName("invitation_token") val invitationToken: String)
