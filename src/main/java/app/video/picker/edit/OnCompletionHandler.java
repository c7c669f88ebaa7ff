/*
 * Media player completion listener that, once playback reaches the end, passes its trimmer view to
 * the static VideoTrimmerView.resetToStart routine.
 */
package app.video.picker.edit;

import android.media.MediaPlayer;

import com.quaralio.lite_android.ui.video.upload.edit.VideoTrimmerView;

public final class OnCompletionHandler implements MediaPlayer.OnCompletionListener {

    public final VideoTrimmerView trimmerView;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        VideoTrimmerView.resetToStart(this.trimmerView);
    }

    public OnCompletionHandler(VideoTrimmerView trimmerView) {

        this.trimmerView = trimmerView;
    }
}
