/*
 * Callback with three events: entered text, a tap, and a toggle carrying an expanded flag.
 */
package app.ui.widgets;

public interface BottomNavigationListener {
    void onText(String text);

    void onTap();

    void onToggle(boolean  expanded);
}
