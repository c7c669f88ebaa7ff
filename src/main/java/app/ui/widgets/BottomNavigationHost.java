/*
 * Marker type combining TrimmerMarker, UserActionListener and UserStateListener, with no members
 * of its own.
 */
package app.ui.widgets;

public interface BottomNavigationHost extends TrimmerMarker, UserActionListener, UserStateListener {
}
