/*
 * Callback interface with a single no-argument method, onVideoAction.
 */
package app.core.common.ui.video.share.actions;

public interface VideoActionListener {
    void onVideoAction();
}
