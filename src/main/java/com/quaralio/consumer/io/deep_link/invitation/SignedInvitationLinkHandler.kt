/*
 * Turns an invitation deep link opened by a signed-in user into an AuthAction. resolve takes the
 * SMS flow when params.enabled is true, and the email flow otherwise. The SMS flow checks the
 * token through the base class. It then logs out with the invite event if the profile already has
 * a phone. Otherwise it transfers the surprises and copies the receiver's phone onto the profile.
 */
package com.quaralio.consumer.io.deep_link.invitation

import app.common.runOnMain
import app.model.request.InvitationTokenRequestBody
import app.net.api.AccountApi
import app.net.api.PublicApi
import app.network.auth.action.AlreadyReceiverAction
import app.network.auth.action.AuthAction
import app.network.auth.action.ClearSessionAction
import app.network.auth.action.FeedActionWithToken
import app.network.auth.action.LogoutAction
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.io.deep_link.base.BaseInvitationLinkHandler

class SignedInvitationLinkHandler(
    params: FeedActionWithToken,
    deepLinkApiService: PublicApi,
    preferenceProvider: SurprisePreferences,
    private val profileApiService: AccountApi
) : BaseInvitationLinkHandler(params, deepLinkApiService, preferenceProvider) {

    override suspend fun resolve(): AuthAction {
        return if (params.enabled) handleSmsLink() else handleEmailLink()
    }

    private suspend fun handleEmailLink(): AuthAction {
        val currentUserId = preferenceProvider.userId
        val receiverUserId = params.feedInstance.surprise?.receiverUser?.id
        // A missing receiver id never matches the stored user id, so it falls through to logout
        // with the invite event.
        return if (receiverUserId != null && currentUserId == receiverUserId) AlreadyReceiverAction(params.feedInstance.id)
        else LogoutAction(getInviteEvent())
    }

    private suspend fun handleSmsLink(): AuthAction {
        return if (isInvitationTokenValid()) handleValidInvitationLink()
        else ClearSessionAction(isUserAlreadyUsed())
    }

    private suspend fun handleValidInvitationLink(): AuthAction {
        return if (userHavePhone()) LogoutAction(getInviteEvent())
        else {
            // The transfer is awaited before the phone update, and both finish before
            // AlreadyReceiverAction is returned.
            transferSurprises()
            addUserPhoneNumber()
            AlreadyReceiverAction(params.feedInstance.id)
        }
    }

    private suspend fun userHavePhone(): Boolean {
        val userProfile = getPublicUser()
        // A null profile and a blank phone both count as having no phone, which leads to the
        // transfer path.
        return !userProfile?.phone.isNullOrBlank()
    }

    private suspend fun getPublicUser() = runOnMain {
        deepLinkApiService.getPublicUser(preferenceProvider.getUserId()).body()
    }

    private suspend fun transferSurprises() = runOnMain {
        profileApiService.transferSurprise(InvitationTokenRequestBody(params.token))
    }

    private suspend fun addUserPhoneNumber() = runOnMain {
        profileApiService.updateProfile(
            mapOf(
                "phone" to params.feedInstance.surprise?.receiverUser?.phone,
            ) as Map<String, Any>
        )
    }
}
