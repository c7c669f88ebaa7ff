/*
 * Callback contract that receives the user id and name of the chosen share target.
 */
package app.moderation2;

public interface ShareTargetListener {
    void onTargetChosen(int userId, String userName);
}
