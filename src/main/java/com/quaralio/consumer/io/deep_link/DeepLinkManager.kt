/*
 * Handles incoming deep links by URL-decoding the whole string, handing it to DeepLinkFactory and
 * running the chosen resolver, and returns null when the factory finds no feed instance id.
 */
package com.quaralio.consumer.io.deep_link

import app.network.auth.action.AuthAction
import app.net.api.AccountApi
import app.net.api.PublicApi
import app.prefs2.SurprisePreferences
import java.net.URLDecoder

class DeepLinkManager(
    private val profileApiService: AccountApi,
    private val deepLinkApiService: PublicApi,
    private val preferenceProvider: SurprisePreferences
) {

    suspend fun handleDeepLink(params: String): AuthAction? {
        // Decoding before parsing turns an encoded separator such as %26 into a real '&', which
        // then splits parameters.
        val decodedParams = URLDecoder.decode(params, "UTF-8")
        return DeepLinkFactory(decodedParams, preferenceProvider, deepLinkApiService, profileApiService)
            .create()
            ?.resolve()
    }
}
