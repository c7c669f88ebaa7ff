/*
 * Checks the video's playback position against the selected end. At or past the end, it resets the
 * start position, stops the progress animation and pauses. Before the end, it posts the view's
 * progress updater to the view's handler.
 */
package app.model.feed;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.VideoTrimmerView;
import com.warnyul.android.widget.FastVideoView;

public final class VideoTrimmerPlaybackRunnable implements Runnable {
   public final VideoTrimmerView videoTrimmerView;

   public VideoTrimmerPlaybackRunnable(VideoTrimmerView videoTrimmerView) {
      this.videoTrimmerView = videoTrimmerView;
   }

   @Override
   public final void run() {
      VideoTrimmerView videoTrimmerView = this.videoTrimmerView;
      FastVideoView fastVideoView = (FastVideoView) videoTrimmerView._$_findCachedViewById(R.id.videoView);
      if (fastVideoView.getCurrentPosition() >= videoTrimmerView.selectedEndMs) {
         // The position is reset first, so the next play begins at the selection start.
         videoTrimmerView.currentPositionMs = videoTrimmerView.selectedStartMs;
         videoTrimmerView.stopProgressAnimation();
         videoTrimmerView.pausePlayback();
         return;
      }
      videoTrimmerView.handler.post(videoTrimmerView.progressUpdater);
   }
}
