/*
 * Callbacks for resetting the trim view and for seeking to a float position.
 */
package app.ui.trimsong;

public interface TrimSongListener {
    void reset();

    void seekTo(float position);
}
