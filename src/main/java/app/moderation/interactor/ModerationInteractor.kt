/*
 * Sends this module's network calls on the IO dispatcher: one fetches app configs, the other files
 * a moderation report for a feed item. A report needs the stored consumer token and a stored
 * reason id. Both are read from the preferences, and the request goes out inside createResult.
 */
package app.moderation.interactor

import app.common.createResult
import app.net.api.ConfigApi
import app.prefs2.SurprisePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModerationInteractor(
        private val service: ConfigApi,
        private val preferenceProvider: SurprisePreferences
): ModerationCallback2 {
    /**
     * The config call runs on the IO dispatcher, so callers may invoke it from the main thread.
     */
    override suspend fun getConfig() = withContext(Dispatchers.IO) { service.getAppConfigs() }

    /**
     * The token is read before createResult, so a failure while reading it is not captured by
     * createResult. The reason id defaults to 0 when no value is stored and is sent as the string
     * "0".
     */
    override suspend fun report(itemId: Int) = withContext(Dispatchers.IO) {
        val token = preferenceProvider.getConsumerToken()
        createResult {
            // No authorization header when no token is stored
            val authToken = if (token.isNotEmpty()) "Bearer $token" else null
            service.reportFeedInstance(authToken, itemId, mapOf(
                                        "description" to "Moderation request",
                                        "reason_id" to preferenceProvider.preferences.getInt(
                                            "report_reason_id",
                                            0).toString())
            )
                                            }
    }
}
