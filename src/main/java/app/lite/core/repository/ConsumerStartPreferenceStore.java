/*
 * Clears a persisted "start from consumer" flag by writing false into the SharedPreferences held
 * by an injected PreferenceStore. The suspend-style method never actually suspends and always
 * returns Unit.
 */
package app.lite.core.repository;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerStartPreferenceStore implements ConsumerStartStore {
    public final PreferenceStore consumerPreferencesProvider;

    public ConsumerStartPreferenceStore(PreferenceStore consumerPreferencesProvider) {
        Intrinsics.checkNotNullParameter(consumerPreferencesProvider, "consumerPreferencesProvider");
        this.consumerPreferencesProvider = consumerPreferencesProvider;
    }

    @Override
    public Object clearStartFromConsumer(Continuation<? super Unit> continuation) {
        PreferenceStore preferenceStore = this.consumerPreferencesProvider;
        SharedPreferences prefs = preferenceStore.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "preferences");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers in the same process see false immediately.
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putBoolean("should_start_from_consumer", false);
        editor.apply();
        return Unit.INSTANCE;
    }
}
