/*
 * Supports handling invitation deep links by pairing the link's token and feed instance with the
 * public API and stored user preferences. It offers three suspend calls: token validation, a
 * registration check and building the invite event. Each call wraps its work in runOnMain. The
 * class is abstract and implements AuthActionResolver.
 */
package com.quaralio.consumer.io.deep_link.base

import app.net.api.PublicApi
import app.network.auth.action.AuthActionResolver
import app.network.auth.action.AuthRequiredAction
import app.network.auth.action.FeedActionWithToken
import app.model.request.InvitationTokenRequestBody
import app.prefs2.SurprisePreferences
import app.common.runOnMain
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType

abstract class BaseInvitationLinkHandler(
    val params: FeedActionWithToken,
    val deepLinkApiService: PublicApi,
    val preferenceProvider: SurprisePreferences
) : AuthActionResolver {

    /**
     * Returns true only when the validation response is successful; any other status gives false,
     * and the body is never read.
     */
    suspend fun isInvitationTokenValid(): Boolean {
        return runOnMain {
            deepLinkApiService.validateInvitationToken(
                InvitationTokenRequestBody(
                    invitationToken = params.token
                )
            ).isSuccessful
        }
    }

    // True when the stored user is already registered; a missing user counts as not registered.
    suspend fun isUserAlreadyUsed(): Boolean {
        return runOnMain { deepLinkApiService.getPublicUser(preferenceProvider.getUserId()).body() }?.registered ?: false
    }

    /**
     * Builds an INVITE auth action; the email and phone are null when the surprise or its receiver
     * is missing.
     */
    suspend fun getInviteEvent(): AuthRequiredAction {
        return runOnMain {
            AuthRequiredAction(
                AuthData(
                    type = AuthType.INVITE,
                    email = params.feedInstance.surprise?.receiverUser?.email,
                    phone = params.feedInstance.surprise?.receiverUser?.phone,
                    invitationToken = params.token,
                    publicFeedInstance = params.feedInstance
                )
            )
        }
    }
}
