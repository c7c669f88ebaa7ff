/*
 * Callback receiving the new enabled value when a flag changes.
 */
package app.settings.flags;

public interface SoundListener {
    void onFlagChanged(boolean enabled);
}
