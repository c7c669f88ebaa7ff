/*
 * Returns the app configuration from preferences when a stored copy exists. Otherwise it fetches
 * the configuration from the API and saves it before returning.
 */
package com.quaralio.lite_android.data_source

import app.data.response.AppConfig
import app.network.api.AppConfigApi
import app.prefs.AppPreferences
import app.remote.SettingsRepository

class AppConfigDataSourceImpl(
    private val appConfigApi: AppConfigApi,
    private val prefsProvider: AppPreferences
) : SettingsRepository {

    override suspend fun fetchSettings(forceRefresh: Boolean): AppConfig {
        val state = prefsProvider.getState()
        // A stored config wins unless forceRefresh is true. When nothing is stored, the API is
        // called regardless of the flag.
        if (state != null && !forceRefresh) {
            return state
        }
        val settingsResponse = appConfigApi.getAppConfigs()

        // A response with null data throws NullPointerException here, before anything is written
        // to preferences.
        val settings = settingsResponse.data!!
        prefsProvider.setState(settings)
        return settings
    }
}
