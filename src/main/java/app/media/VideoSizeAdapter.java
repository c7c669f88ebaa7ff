package app.media;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;

public final class VideoSizeAdapter implements VideoListener {
    public final PlayerView playerView;

    public VideoSizeAdapter(PlayerView playerView) {
        this.playerView = playerView;
    }

    // Videos narrower than they are tall get a different resize mode.
    @Override // com.google.android.exoplayer2.video.VideoListener
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (((float) width) * pixelWidthHeightRatio < ((float) height)) {
            // Example: width 1080, ratio 1.0, height 1920 gives 1080 < 1920, so zoom; otherwise fit.
            this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }
}
