/*
 * Keeps weak references to ExoPlayer instances in a shared static map keyed by integer. This lets
 * every registered player be stopped or restarted together, and the registry itself does not keep
 * them alive.
 */
package app.feature.common;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of players that are paused or resumed all together.
 */
public final class PlayerRegistry {
  public static final PlayerRegistry instance = null;

  public static Map<Integer, WeakReference<SimpleExoPlayer>> players = new LinkedHashMap<>();
  public static boolean paused;

  public static final void pauseAll() {
    for (WeakReference<SimpleExoPlayer> playerRef : players.values()) {
      SimpleExoPlayer player = playerRef.get();
      if (player != null) {
        // References whose player has been collected are skipped but stay in the map.
        player.setPlayWhenReady(false);
      }
    }
  }

  public static final void resumeAll() {
    paused = false;
    for (WeakReference<SimpleExoPlayer> playerRef : players.values()) {
      SimpleExoPlayer player = playerRef.get();
      if (player != null) {
        player.setPlayWhenReady(true);
      }
    }
  }
}
