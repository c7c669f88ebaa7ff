/*
 * Overwrites the stored feed metadata in app preferences with a new FeedStoredMeta built from
 * true. It completes synchronously and returns Unit without suspending.
 */
package app.feed.usecase;

import app.prefs.AppPreferences;
import feed.navigation.FeedStoredMeta;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceFeedRefresher implements FeedRefresher {
    public final AppPreferences preferencesProvider;

    public PreferenceFeedRefresher(AppPreferences preferencesProvider) {
        Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object refreshFeed(Continuation<? super Unit> continuation) {
        FeedStoredMeta feedStoredMeta = preferencesProvider.getUser();
        AppPreferences appPreferences = preferencesProvider;
        // The current value is read only to require that it is non-null. A missing stored value
        // throws NullPointerException before anything is written.
        Objects.requireNonNull(feedStoredMeta);
        appPreferences.setUser(new FeedStoredMeta(true));
        return Unit.INSTANCE;
    }
}
