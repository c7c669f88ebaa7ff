/*
 * Callback that receives the index of a chosen item.
 */
package app.time.format;

public interface SelectionCallback {
    void select(int index);
}
