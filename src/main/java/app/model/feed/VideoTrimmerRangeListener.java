/*
 * Applies range seek bar changes to the trimmer. The bar's min and max, offset by scrollTimeMs,
 * become the selected start and end, and the playback position moves to the new start. The video
 * is seeked according to the action code, and checkSelection then runs on the new range.
 */
package app.model.feed;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.VideoTrimmerView;
import com.quaralio.lite_android.ui.view.core.RangeSeekBarView;
import com.warnyul.android.widget.FastVideoView;

public final class VideoTrimmerRangeListener implements RangeSeekBarView.RangeSeekBarListener {
   public final VideoTrimmerView videoTrimmerView;

   public VideoTrimmerRangeListener(VideoTrimmerView videoTrimmerView) {
      this.videoTrimmerView = videoTrimmerView;
   }

   @Override
   public void onRangeChanged(RangeSeekBarView rangeSeekBarView, long minValue, long maxValue, int action, boolean isMin, RangeSeekBarView.Thumb pressedThumb) {
      long seekPositionMs;
      VideoTrimmerView videoTrimmerView2 = this.videoTrimmerView;
      // Bar values are relative to scrollTimeMs: with scrollTimeMs at 2000 and a bar range of 500
      // to 4500, the selection is 2500 to 6500 ms.
      videoTrimmerView2.selectedStartMs = videoTrimmerView2.scrollTimeMs + minValue;
      VideoTrimmerView videoTrimmerView3 = this.videoTrimmerView;
      videoTrimmerView3.currentPositionMs = videoTrimmerView3.selectedStartMs;
      videoTrimmerView3.selectedEndMs = videoTrimmerView3.scrollTimeMs + maxValue;
      // Action 1 seeks to the selection start. Action 2 seeks to the end controlled by the pressed
      // thumb, so dragging the max thumb moves the video to the selection end. Any other action
      // does not seek.
      if (action == 1) {
         ((FastVideoView) videoTrimmerView3._$_findCachedViewById(R.id.videoView)).seekTo((int) videoTrimmerView3.selectedStartMs);
      } else if (action == 2) {
         FastVideoView fastVideoView = (FastVideoView) videoTrimmerView3._$_findCachedViewById(R.id.videoView);
         if (pressedThumb == RangeSeekBarView.Thumb.MIN) {
            seekPositionMs = videoTrimmerView3.selectedStartMs;
         } else {
            seekPositionMs = videoTrimmerView3.selectedEndMs;
         }
         fastVideoView.seekTo((int) seekPositionMs);
      }
      VideoTrimmerView videoTrimmerView4 = this.videoTrimmerView;
      videoTrimmerView4.checkSelection(videoTrimmerView4.selectedStartMs, videoTrimmerView4.selectedEndMs);
   }
}
