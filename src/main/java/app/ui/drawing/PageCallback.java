/*
 * Receives pager events as a page position, one for scrolling and one for selection.
 */
package app.ui.drawing;

public interface PageCallback {
    void onScrolled(int position);

    void onSelected(int position);
}
