/*
 * Polls playback: each run stops and pauses at the trimmer's end time, or posts the trimmer's
 * progress runnable again.
 */
package app.video.picker.edit;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.upload.edit.VideoTrimmerView;
import com.warnyul.android.widget.FastVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class TrimmerProgressRunnable implements Runnable {

    public final VideoTrimmerView trimmerView;

    @Override
    public final void run() {
        VideoTrimmerView trimmer = this.trimmerView;
        FastVideoView videoView = (FastVideoView) trimmer.findViewCached(R.id.videoView);
        Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
        // If the position has reached or passed endTime, the current position is rewound to
        // startTime before the animation stops and playback pauses. Otherwise the loop keeps going
        // by posting to the trimmer's handler, once per message loop pass.
        if ((long) videoView.getCurrentPosition() >= trimmer.endTime) {
            trimmer.currentPosition = trimmer.startTime;
            trimmer.stopProgressAnimation();
            trimmer.pauseIfPlaying();
        } else {
            trimmer.handler.post(trimmer.progressRunnable);
        }
    }

    public TrimmerProgressRunnable(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }
}
