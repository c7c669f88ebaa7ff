/*
 * Marker type for the actions listener given to winners feed video item fragments.
 */
package app.surprise.winners.callback;

public interface WinnersFeedVideoItemCallback {
}
