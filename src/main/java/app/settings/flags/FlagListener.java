/*
 * Callback told a flag's new enabled state when it changes.
 */
package app.settings.flags;

public interface FlagListener {
    void onStateChanged(boolean enabled);
}
