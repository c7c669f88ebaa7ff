/*
 * Combines both flag callbacks so one object can receive state and sound flag changes.
 */
package app.settings.flags;

public interface CompositeFlagListener extends FlagListener, SoundListener {
}
