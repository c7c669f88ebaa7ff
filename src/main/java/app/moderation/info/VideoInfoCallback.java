/*
 * Single-method listener told that video information is ready.
 */
package app.moderation.info;

public interface VideoInfoCallback {

    void onVideoInfoReady();
}
