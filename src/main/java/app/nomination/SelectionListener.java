/*
 * Callback that receives the index of a selected item through its one method.
 */
package app.nomination;

public interface SelectionListener {
    void onSelect(int position);
}
