/*
 * Turns a deep-link string into an auth resolver. create reads the feed instance id with getParam
 * and fetches that instance through getPublicFeedInstance. It then picks a resolver from two
 * facts: whether the link contains "invitation" and whether the user is logged in. Invitation
 * links also need a token and yield one of the two invitation handlers; other links yield
 * SurpriseAuthResolver or LoginAuthResolver. All parsing is substring search on the raw link
 * rather than a URL parser.
 */
package com.quaralio.consumer.io.deep_link

import app.network.auth.action.AuthActionResolver
import app.network.auth.action.FeedActionWithToken
import app.network.auth.action.FeedInstanceAction
import app.network.auth.action.resolver.LoginAuthResolver
import app.network.auth.action.resolver.SurpriseAuthResolver
import app.net.api.AccountApi
import app.net.api.PublicApi
import app.common.onBG
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.io.deep_link.invitation.SignedInvitationLinkHandler
import com.quaralio.consumer.io.deep_link.invitation.UnSignedInvitationLinkHandler
import com.quaralio.consumer.io.model.PublicFeedInstance

class DeepLinkFactory(
    private val link: String,
    private val preferenceProvider: SurprisePreferences,
    private val deepLinkApiService: PublicApi,
    private val profileApiService: AccountApi
) {
    suspend fun create(): AuthActionResolver? {
        // A missing id gives null, so no action is taken, while a non-numeric id makes toInt throw
        // NumberFormatException.
        val instanceId = getParam("feed_instance")?.toInt() ?: return null
        // The instance is fetched before branching, so both branches share it and any fetch
        // failure propagates out of create.
        val publicFeedInstance = getPublicFeedInstance(instanceId)
        return when {
            link.contains("invitation") -> {
                // Only the exact text "true" counts, so "1" or "TRUE" give false.
                val isSms = getParam("sms") == "true"
                // An invitation link without a token fails with IllegalArgumentException instead
                // of returning null.
                val token = getParam("token") ?: throw java.lang.IllegalArgumentException()
                val feedAction = FeedActionWithToken(publicFeedInstance, isSms, token)
                if (preferenceProvider.isLoggedIn()) {
                    SignedInvitationLinkHandler(
                        feedAction,
                        deepLinkApiService,
                        preferenceProvider,
                        profileApiService
                    )
                } else {
                    UnSignedInvitationLinkHandler(
                        feedAction,
                        deepLinkApiService,
                        preferenceProvider
                    )
                }
            }
            else -> {
                val isSms = getParam("sms") == "true"
                val feedAction = FeedInstanceAction(publicFeedInstance, isSms)
                if (preferenceProvider.isLoggedIn()) {
                    SurpriseAuthResolver(preferenceProvider, feedAction)
                } else {
                    LoginAuthResolver(feedAction)
                }
            }
        }
    }

    fun getParam(paramName: String): String? {
        // Null comes back only when the name appears nowhere in the link as a substring.
        if (!link.contains(paramName)) return null
        return when {
            // Plain feed links carry the instance id as a path segment, everything else as a query parameter
            paramName == "feed_instance" && !link.contains("invitation") -> {
                // For example, ".../feed_instances/42/details" gives "42". With no later slash,
                // the rest of the link up to any query string is kept.
                link.substringAfter("feed_instances/")
                    .substringBefore("/")
                    .substringBefore("?")
            }
            else -> {
                // For "...?token=ab12&sms=true", asking for "token" gives "ab12", and the last
                // parameter runs to the end of the link.
                link.substringAfter("$paramName=")
                    .substringBefore("&")
            }
        }
    }

    suspend fun getPublicFeedInstance(feedInstanceId: Int): PublicFeedInstance = onBG {
        val result = deepLinkApiService.getPublicFeedInstance(feedInstanceId)
        // A null body becomes IllegalArgumentException, so create never builds a resolver around a
        // missing instance.
        result.body() ?: throw java.lang.IllegalArgumentException()
    }
}
