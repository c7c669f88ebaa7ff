/*
 * Progress tick that stops playback once the player reaches the selected end, restoring the
 * selected start. Otherwise it reposts the trimmer's progress runnable to keep checking.
 */
package app.ui.widgets;

import com.quaralio.consumer.ui.view.VideoTrimmerView;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class TrimmerPositionRunnable implements Runnable {
    public final VideoTrimmerView trimmerView;
    public TrimmerPositionRunnable(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }
    @Override
    public final void run() {
        VideoTrimmerView trimmer = this.trimmerView;
        SimpleExoPlayer player = trimmer.player;
        if (player != null) {
            // Reaching exactly endMs also stops playback; with no player, nothing is reposted and
            // the loop ends.
            if (player.getCurrentPosition() >= trimmer.endMs) {
                trimmer.selectedStartMs = trimmer.startMs;
                trimmer.stopProgressAnimation();
                trimmer.pausePlayback();
            } else {
                trimmer.handler.post(trimmer.progressRunnable);
            }
        }
    }
}
