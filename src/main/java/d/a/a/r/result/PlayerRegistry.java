/*
 * Keeps a shared map of ExoPlayer instances and can pause all that are still alive. Pausing only
 * clears play-when-ready and does not release a player.
 */
package d.a.a.r.result;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayerRegistry {
    public static final PlayerRegistry INSTANCE = null;
    /**
     * Values are weak references, so a registered player can still be garbage-collected. Its map
     * entry stays behind and is skipped when the reference is cleared.
     */
    public static Map<Integer, WeakReference<SimpleExoPlayer>> players = new LinkedHashMap<>();

    // Pauses every registered player that has not been collected yet.
    public static final void pauseAll() {
        for (WeakReference<SimpleExoPlayer> weakReference : players.values()) {
            SimpleExoPlayer player = weakReference.get();
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }
}
