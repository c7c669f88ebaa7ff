/*
 * Video state holding a single enabled flag fixed at construction.
 */
package app.video.state;

public final class ToggleState extends VideoState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        super(null);
        this.enabled = enabled;
    }
}
