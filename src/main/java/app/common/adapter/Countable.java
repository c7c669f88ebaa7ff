/*
 * Declares a single getCount method that returns an int count.
 */
package app.common.adapter;

public interface Countable {
    int getCount();
}
