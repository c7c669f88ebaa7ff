/*
 * Click handler for a VideoTrimmerView. Action 0 toggles playback through
 * VideoTrimmerView.togglePlayback. Action 1 turns the videoView a quarter turn and rescales it for
 * the new orientation.
 */
package unnamed;

import android.view.View;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.upload.edit.VideoTrimmerView;
import com.warnyul.android.widget.FastVideoView;

public final class VideoTrimmerClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public VideoTrimmerClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            VideoTrimmerView.togglePlayback((VideoTrimmerView) this.target);
        } else if (i == 1) {
            VideoTrimmerView trimmerView = (VideoTrimmerView) this.target;
            int defaultState = VideoTrimmerView.DEFAULT_STATE;
            // Rotate by 90 degrees; when sideways, scale by the aspect ratio so the video keeps fitting the view
            float rotation = (((FastVideoView) trimmerView.findViewCached(R.id.videoView)).getRotation() + 90.0f) % ((float) 360);
            ((FastVideoView) trimmerView.findViewCached(R.id.videoView)).setRotation(rotation);
            int width = ((FastVideoView) trimmerView.findViewCached(R.id.videoView)).getWidth();
            int height = ((FastVideoView) trimmerView.findViewCached(R.id.videoView)).getHeight();
            float widthValue = (float) width;
            float heightValue = (float) height;
            // Uses the laid-out size before scaling; for example, 1080 by 1920 gives 0.5625, so a
            // sideways video is drawn at 56.25% on both axes.
            float aspectRatio = widthValue / heightValue;
            // The int cast truncates, so only whole multiples of 90 match. Starting from 0, the
            // rotation cycles 90, 180, 270, 0, with scaling on the first and third clicks.
            int degrees = (int) rotation;
            if (degrees == 90 || degrees == 270) {
                ((FastVideoView) trimmerView.findViewCached(R.id.videoView)).setScaleY(aspectRatio);
                ((FastVideoView) trimmerView.findViewCached(R.id.videoView)).setScaleX(aspectRatio);
                // The early return keeps the reset to 1.0 below from overwriting the aspect-ratio
                // scale.
                return;
            }
            ((FastVideoView) trimmerView.findViewCached(R.id.videoView)).setScaleY(1.0f);
            ((FastVideoView) trimmerView.findViewCached(R.id.videoView)).setScaleX(1.0f);
        } else {
            // Codes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
