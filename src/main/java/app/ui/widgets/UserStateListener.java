/*
 * Callback reporting a user's updated follow state by user id.
 */
package app.ui.widgets;

public interface UserStateListener {
    void onUserUpdated(String userId, boolean isFollowed);
}
