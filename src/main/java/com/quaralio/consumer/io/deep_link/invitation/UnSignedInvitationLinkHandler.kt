/*
 * Resolves an invitation link when no user is signed in. A valid token yields the base class's
 * invite event, and an invalid one clears the session.
 */
package com.quaralio.consumer.io.deep_link.invitation

import app.net.api.PublicApi
import app.network.auth.action.AuthAction
import app.network.auth.action.ClearSessionAction
import app.network.auth.action.FeedActionWithToken
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.io.deep_link.base.BaseInvitationLinkHandler

class UnSignedInvitationLinkHandler(
    params: FeedActionWithToken,
    deepLinkApiService: PublicApi,
    preferenceProvider: SurprisePreferences
) : BaseInvitationLinkHandler(params, deepLinkApiService, preferenceProvider) {

    override suspend fun resolve(): AuthAction {
        return if (isInvitationTokenValid())
            // The invite event is returned directly here, where the signed-in handler wraps it in
            // LogoutAction.
            getInviteEvent()
        else ClearSessionAction(isUserAlreadyUsed())
    }
}
