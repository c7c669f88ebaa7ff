/*
 * Records in AppPreferences, and later reads back, whether the tutorial has been shown. Each
 * outcome is wrapped in Result2, so a failure from the preferences comes back as Error instead of
 * being thrown.
 */
package app.tutorial;

import app.animation.Result2;
import app.prefs.AppPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialPreferences implements TutorialStore {
    public final AppPreferences preferences;

    public TutorialPreferences(AppPreferences preferencesProvider) {
        Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
        this.preferences = preferencesProvider;
    }

    @Override
    public Object markTutorialShown(Continuation<? super Result2<Unit>> continuation) {
        // Neither method suspends; each returns its Result2 directly instead of using the
        // continuation.
        Object result;
        try {
            // Both methods use this same key, so changing it in one place without the other breaks
            // the pairing.
            this.preferences.putBoolean("key_tutorial_showed", true);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            return new Result2.Error(t);
        }
        return new Result2.Success<>(result);
    }

    @Override
    public Object isTutorialShown(Continuation<? super Result2<Boolean>> continuation) {
        Object result;
        try {
            // Only checks that the key exists, not the value stored under it; since
            // markTutorialShown writes true under this key, this then reports true.
            result = this.preferences.hasKey("key_tutorial_showed");
        } catch (Throwable t) {
            return new Result2.Error(t);
        }
        return new Result2.Success<>(result);
    }
}
