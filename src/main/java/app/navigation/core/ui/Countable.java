/*
 * Contract for types that report one integer count.
 */
package app.navigation.core.ui;

public interface Countable {

    public abstract int count();

}
