/*
 * Static registry of ExoPlayer instances keyed by hash code, held through weak references so that
 * registering does not keep a player alive.
 */
package app.ui.util;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerRegistry {

    public static final PlayerRegistry INSTANCE = null;
    public static Map<Integer, WeakReference<SimpleExoPlayer>> players = new LinkedHashMap<>();

    public static final void register(SimpleExoPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        // A player whose hash code matches an existing key replaces that entry.
        players.put(player.hashCode(), new WeakReference<>(player));
    }
}
