/*
 * Callback for a user being added or removed, and for dismissal.
 */
package app.ui.widgets;

public interface UserActionListener {
    void onUserAction(String userId, boolean isAdded);
    void onDismiss();
}
