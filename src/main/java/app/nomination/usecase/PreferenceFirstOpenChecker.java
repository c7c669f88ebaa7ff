/*
 * Answers a first-open check for nominations from the boolean preference first_open_nomination.
 * The preference defaults to true when absent and is written back as false once it has been read
 * as true.
 */
package app.nomination.usecase;

import app.prefs.AppPreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceFirstOpenChecker implements FirstOpenChecker {
    public final AppPreferences preferencesProvider;

    public PreferenceFirstOpenChecker(AppPreferences preferencesProvider) {
        Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object isFirstOpenNomination(Continuation<? super Boolean> continuation) {
        // True only on the first call; the flag is cleared afterwards.
        boolean firstOpen = preferencesProvider.getBoolean("first_open_nomination", true);
        // The write is skipped when the flag is already false. The value returned is the one read
        // before the flag was cleared.
        if (firstOpen) {
            preferencesProvider.putBoolean("first_open_nomination", false);
        }
        return Boolean.valueOf(firstOpen);
    }
}
