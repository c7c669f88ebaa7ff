package app.remote

import app.data.response.AppConfig


/**
 * Supplies the app configuration; the caller passes the refresh flag.
 */
interface SettingsRepository {
    suspend fun fetchSettings(refresh: Boolean = false): AppConfig
}
