/*
 * Clears the first-open flag by writing false under "first_open", the key FirstOpenCheckerImpl
 * reads with a default of true. It then returns Unit without suspending.
 */
package app.feed.usecase;

import app.prefs.AppPreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FirstOpenSetter implements FeedSyncer {
    public final AppPreferences preferences;

    public FirstOpenSetter(AppPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferencesProvider");
        this.preferences = preferences;
    }

    @Override
    public Object syncFeed(Continuation<? super Unit> continuation) {
        this.preferences.putBoolean("first_open", false);
        return Unit.INSTANCE;
    }
}
