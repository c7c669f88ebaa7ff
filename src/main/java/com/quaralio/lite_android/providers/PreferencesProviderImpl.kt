/*
 * Persists app state in one private SharedPreferences file, storing objects such as the user, app
 * config, device token record and feed meta as Gson JSON strings, and plain values under
 * caller-supplied keys. Object getters decode on every read, so callers get fresh instances;
 * setters write through the androidx edit helper, which applies changes asynchronously. The
 * observe methods bridge change listeners into flows that emit the current value first, then again
 * whenever that key changes, and detach the listener when collection ends.
 */
package com.quaralio.lite_android.providers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.device.DeviceFcmToken
import app.data.response.AppConfig
import feed.navigation.FeedStoredMeta
import feed.navigation.FeedStoredMetaDto
import app.prefs.AppPreferences
import app.prefs.PrefsUser
import com.google.gson.Gson
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal class PreferencesProviderImpl(context: Context, private val gson: Gson) :
    AppPreferences {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when no user JSON is stored; setTimestamps reads this to update ids in place.
     */
    override fun getEnvironment(): PrefsUser? = getString(KEY_USER)?.let { gson.fromJson(it, PrefsUser::class.java) }

    /**
     * An unset token reads as the empty string, never null.
     */
    override fun getToken(): String = preferences.getString(KEY_LAST_ACTUAL_FCM_TOKEN, "") ?: ""

    override fun setToken(value: String) = preferences.edit { putString(KEY_LAST_ACTUAL_FCM_TOKEN, value) }

    override fun getState(): AppConfig? = getString(KEY_APP_CONFIG)?.let { gson.fromJson(it, AppConfig::class.java) }

    override fun setState(appConfig: AppConfig) {
        putString(KEY_APP_CONFIG, gson.toJson(appConfig))
    }

    /**
     * The registered token record lives under its own key, separate from the last received token
     * string in getToken.
     */
    override fun getSettings(): DeviceFcmToken? = preferences.getString(KEY_REGISTERED_DEVICE_FCM_TOKEN, null)?.let {
            gson.fromJson(it, DeviceFcmToken::class.java)
        }

    override fun setSettings(token: DeviceFcmToken) {
        preferences.edit {
            putString(KEY_REGISTERED_DEVICE_FCM_TOKEN, gson.toJson(token))
        }
    }

    // Falls back to a default meta and stores it when nothing readable is saved yet
    override fun getUser(): FeedStoredMeta = preferences.getString(KEY_FEED_METADATA, null)?.let {
            // If the stored string decodes to null, the elvis branch stores and returns a default
            // meta; a null closed flag in the DTO reads as false.
            gson.fromJson(it, FeedStoredMetaDto::class.java)?.let { dto ->
                FeedStoredMeta(isSolterexCardClosed = dto.isSolterexCardClosed ?: false)
            }
        } ?: FeedStoredMeta().also { setUser(it) }

    override fun setUser(value: FeedStoredMeta) {
        preferences.edit {
            putString(KEY_FEED_METADATA, gson.toJson(FeedStoredMetaDto(value.isSolterexCardClosed)))
        }
    }

    /**
     * True only when the key holds a stored true boolean; absence and false both give false.
     */
    override fun hasKey(key: String): Boolean = preferences.getBoolean(key, false)

    override fun removeKey(key: String) {
        preferences.edit { remove(key) }
    }

    override fun removeValue(key: String) = removeKey(key)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun putString(key: String, value: String) {
        preferences.edit { putString(key, value) }
    }

    /**
     * Missing keys read as 0, so observeInt starts with 0 for unset values.
     */
    fun getInt(key: String): Int = preferences.getInt(key, 0)

    override fun putInt(key: String, value: Int) {
        preferences.edit { putInt(key, value) }
    }

    override fun clearAll() {
        preferences.edit { clear() }
    }

    override fun observeBoolean(key: String): Flow<Boolean> = channelFlow {
        // The first emission is the current value, sent before the listener is registered; later
        // ones follow each change to this key.
        trySend(hasKey(key))

        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) trySend(hasKey(key))
        }

        preferences.registerOnSharedPreferenceChangeListener(listener)

        // Unregistering when the collector cancels keeps the listener from outliving the flow.
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    override fun observeInt(key: String): Flow<Int> = channelFlow {
        trySend(getInt(key))

        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) trySend(getInt(key))
        }

        preferences.registerOnSharedPreferenceChangeListener(listener)

        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * Keeps the stored user and changes only the ids. With no stored user, a new one is created
     * without an access token.
     */
    override fun setTimestamps(
        userId: Long,
        teamId: Long?
    ) {
        val previousUser = getEnvironment()
        val newUser = if (previousUser == null) {
            PrefsUser(
                userId = userId,
                accessToken = null,
                teamId = teamId
            )
        } else {
            previousUser.userId = userId
            previousUser.teamId = teamId
            previousUser
        }

        // Example: a stored user with a token, called with userId 5 and teamId null, is saved with
        // id 5, no team and the same token.
        putString(KEY_USER, gson.toJson(newUser))
    }

    private companion object {
        private const val PREFERENCES_NAME = "lite_preferences"
        private const val KEY_APP_CONFIG = "app_config_v2"
        private const val KEY_FEED_METADATA = "feed_flow_meta"
        private const val KEY_USER = "user"
        private const val KEY_LAST_ACTUAL_FCM_TOKEN = "updated_fcm_token"
        private const val KEY_REGISTERED_DEVICE_FCM_TOKEN = "registered_device_fcm_token"
    }
}
