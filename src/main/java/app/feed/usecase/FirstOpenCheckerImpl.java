/*
 * Reports whether the app is opening for the first time by reading the "first_open" preference,
 * which defaults to true when it was never written.
 */
package app.feed.usecase;

import app.prefs.AppPreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FirstOpenCheckerImpl implements FirstOpenChecker {
    public final AppPreferences preferences;

    public FirstOpenCheckerImpl(AppPreferences preferencesProvider) {
        Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
        this.preferences = preferencesProvider;
    }

    @Override
    public Object isFirstOpen(Continuation<? super Boolean> continuation) {
        // Returns synchronously without suspending; the continuation is not used.
        return this.preferences.getBoolean("first_open", true);
    }
}
