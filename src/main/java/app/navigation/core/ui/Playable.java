/*
 * Contract for objects that can be started and paused on demand.
 */
package app.navigation.core.ui;

public interface Playable {

    public abstract void start();

    public abstract void pause();

}
