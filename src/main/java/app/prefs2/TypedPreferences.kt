package app.prefs2

import android.content.SharedPreferences
import app.common.adapter.PreferenceLiveData

/**
 * This class is responsible for retrieving values from a [SharedPreferences] instance for a [PreferenceLiveData].
 *
 * @param preferences The [SharedPreferences] instance that this class retrieves values from.
 * @param fallbackValue The fallback value to retrieve in case the key has no value; its type picks the getter.
 * @param liveDataPreferences The [SharedPreferences] instance passed on to [PreferenceLiveData].
 * @param key The key passed on to [PreferenceLiveData].
 * @param defaultValue The default value passed on to [PreferenceLiveData].
 */
class TypedPreferences(
    private val preferences: SharedPreferences,
    private val fallbackValue: Any?,
    name: String,
    liveDataPreferences: SharedPreferences,
    key: String,
    defaultValue: Any?
) :
    PreferenceLiveData<Any>(liveDataPreferences, key, defaultValue) {

    /**
     * The getter and its fallback are chosen from fallbackValue's runtime type. Reads go to
     * preferences, not liveDataPreferences.
     */
    override fun readPreference(key: String, defaultValue: Any?): Any? {
        val value: Any? = when (this.fallbackValue) {
            is String -> {
                preferences.getString(key, this.fallbackValue)
            }
            is Int -> {
                preferences.getInt(key, this.fallbackValue)
            }
            is Boolean -> {
                preferences.getBoolean(key, this.fallbackValue)
            }
            else -> {
                // A null fallbackValue, or one that is not a String, Int or Boolean, throws on
                // every read.
                throw IllegalArgumentException("generic type not handled")
            }
        }
        // The value read is handed back with the type of its getter
        return value
    }
}
