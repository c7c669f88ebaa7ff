package app.media;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;

public final class VideoSizeAdapter implements VideoListener {
    public final PlayerView playerView;

    public VideoSizeAdapter(PlayerView playerView) {
        this.playerView = playerView;
    }

    // Videos narrower than they are tall get a different resize mode.
    @Override // com.google.android.exoplayer2.video.VideoListener
    public void onVideoSizeChanged(int i, int i2, int i3, float f) {
        if (((float) i) * f < ((float) i2)) {
            // Example: i 1080, f 1.0, i2 1920 gives 1080 < 1920, so mode 4 (zoom); otherwise 0
            // (fit).
            this.playerView.setResizeMode(4);
        } else {
            this.playerView.setResizeMode(0);
        }
    }
}
