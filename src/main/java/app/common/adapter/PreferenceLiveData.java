/*
 * Exposes one SharedPreferences key as LiveData. While it has active observers, it listens for
 * changes to that key and re-reads the value through the subclass's readPreference, falling back
 * to defaultValue.
 */
package app.common.adapter;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceLiveData<T> extends LiveData<T> {
    public final SharedPreferences prefs;
    public final String prefKey;
    public final T defaultValue;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, and the
     * same instance must be passed to unregister.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    public PreferenceLiveData(SharedPreferences sharedPrefs, String key, T defaultValue) {
        super();
        this.prefs = sharedPrefs;
        this.prefKey = key;
        this.defaultValue = defaultValue;
        this.prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if (Intrinsics.areEqual(key, PreferenceLiveData.this.prefKey)) {
                    PreferenceLiveData<T> preferenceLiveData = PreferenceLiveData.this;
                    preferenceLiveData.setValue(preferenceLiveData.readPreference(key, preferenceLiveData.defaultValue));
                }
            }
        };
    }

    public abstract T readPreference(String key, T defaultValue);

    @Override
    public void onActive() {
        // Reads the current value before registering, so observers get it at once even if the key
        // never changes; changes made while inactive are picked up here.
        setValue(this.readPreference(this.prefKey, this.defaultValue));
        this.prefs.registerOnSharedPreferenceChangeListener(this.prefListener);
    }

    @Override
    public void onInactive() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.prefListener);
    }
}
