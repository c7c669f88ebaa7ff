/*
 * A contract for the app's stored settings. It has typed getters and setters for token, settings,
 * user and state, and reads the environment. It also covers generic string, int and boolean values
 * by key, Flow observers for int and boolean keys, key removal and existence checks, and clearing
 * everything.
 */
package app.prefs;

import app.data.response.AppConfig;
import kotlinx.coroutines.flow.Flow;
import app.device.DeviceFcmToken;
import feed.navigation.FeedStoredMeta;

public interface AppPreferences {
    String getToken();
    void setToken(String value);

    DeviceFcmToken getSettings() ;
    void setSettings(DeviceFcmToken fncSettings) ;
    FeedStoredMeta getUser();
    void setUser(FeedStoredMeta storeUser) ;
    AppConfig getState();
    void setState(AppConfig stateConfig);
    PrefsUser getEnvironment();
    /**
     * timeDiff is a primitive, while sandboxTime is a boxed Long and so may be passed as null.
     */
    void setTimestamps(long timeDiff, Long sandboxTime);
    void clearAll();
    String getString(String key);
    void putString(String key, String value);
    void removeKey(String key);
    void putInt(String key, int value);
    boolean getBoolean(String key, boolean defValue);
    void putBoolean(String key, boolean value);
    Flow<Integer> observeInt(String key);
    Flow<Boolean> observeBoolean(String key);
    void removeValue(String key);
    boolean hasKey(String key);

}
