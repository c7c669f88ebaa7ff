package app.playback.listener;

/**
 * Notified when playback seeks; the new position arrives as timeMillis.
 */
public interface PlaybackPositionListener {
    void onSeek(long timeMillis);
}
