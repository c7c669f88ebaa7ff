package app.feed.usecase;

import app.prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class StickerUniversePreferences implements StickerUniverseState {
    public final AppPreferences preferences;

    public StickerUniversePreferences(AppPreferences preferencesProvider) {
        Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
        this.preferences = preferencesProvider;
    }

    @Override
    public void setClosed(boolean isClosed) {
        this.preferences.putBoolean("key_sticker_universe_closed", isClosed);
    }

    @Override
    public boolean isClosed() {
        // hasKey reads the stored value (false when unset), as closedFlow observes it; all
        // three methods must share this key.
        return this.preferences.hasKey("key_sticker_universe_closed");
    }

    @Override
    public Flow<Boolean> closedFlow() {
        return this.preferences.observeBoolean("key_sticker_universe_closed");
    }
}
