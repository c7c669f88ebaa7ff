package app.tutorial;

import app.BindingAdapters;
import app.animation.Result2;
import app.prefs.AppPreferences;

import kotlin.Result;

import s1.Unit;
import s1.p.Continuation;
import s1.s.b.Intrinsics;

/**
 * Keeps the tutorial state as a single boolean in AppPreferences under "key_tutorial_showed".
 */
public final class TutorialPreferences implements TutorialStore {
    public final AppPreferences preferences;

    public TutorialPreferences(AppPreferences preferencesProvider) {
        Intrinsics.e(preferencesProvider, "preferencesProvider");
        this.preferences = preferencesProvider;
    }

    /**
     * Never suspends and never uses the continuation. Any Throwable from the write is caught, so
     * the caller gets a Result2 instead of an exception.
     */
    @Override
    public Object markTutorialShown(Continuation<? super Result2<Unit>> continuation) {
        Object result;
        try {
            this.preferences.putBoolean("key_tutorial_showed", true);
            result = Unit.a;
        } catch (Throwable t) {
            result = BindingAdapters.createFailure(t);
        }
        Throwable fail = Result.a(result);
        if (fail == null) {
            return new Result2.Success<>(result);
        }
        return new Result2.Error(fail);
    }

    /**
     * Also completes without suspending. A Throwable from the key lookup is caught and returned
     * inside a Result2.
     */
    @Override
    public Object isTutorialShown(Continuation<? super Result2<Boolean>> continuation) {
        Object result;
        try {
            result = !this.preferences.hasKey("key_tutorial_showed");
        } catch (Throwable t) {
            result = BindingAdapters.createFailure(t);
        }
        Throwable fail = Result.a(result);
        if (fail == null) {
            return new Result2.Success<>(result);
        }
        return new Result2.Error(fail);
    }
}
