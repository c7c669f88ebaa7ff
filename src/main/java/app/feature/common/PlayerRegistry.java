package app.feature.common;

import d.h.a.b.q0;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registry of players that are paused or resumed all together.
 */
public final class PlayerRegistry {
  public static final PlayerRegistry instance = null;

  /**
   * Weak references let players be collected without unregistering them. Cleared entries stay in
   * the map and are skipped.
   */
  public static Map<Integer, WeakReference<q0>> players = new LinkedHashMap<>();
  public static boolean paused;

  /**
   * paused is left unchanged here; only resumeAll writes it.
   */
  public static final void pauseAll() {
    for (WeakReference<q0> playerRef : players.values()) {
      q0 player = playerRef.get();
      if (player != null) {
        player.n(false);
      }
    }
  }

  public static final void resumeAll() {
    paused = false;
    for (WeakReference<q0> playerRef : players.values()) {
      q0 player = playerRef.get();
      if (player != null) {
        player.n(true);
      }
    }
  }
}
