/*
 * Sets up the trimmer once its video is ready to play. It scales the video to fit, stores the
 * duration in scrollStep and seeks to currentPositionMs. When no range seek bar exists yet, it
 * picks a selection of at most 6000 ms and a thumbWidth, then builds the bar and adds it to the
 * seek bar layout. Every time it runs, it also starts thumbnail extraction, and the bitmaps arrive
 * through VideoTrimmerThumbCallback.
 */
package app.model.feed;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.LinearLayout;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.VideoTrimmerUtil;
import com.quaralio.lite_android.ui.view.VideoTrimmerView;
import com.quaralio.lite_android.ui.view.core.RangeSeekBarView;
import com.warnyul.android.widget.FastVideoView;

public final class VideoTrimmerPreparedListener implements MediaPlayer.OnPreparedListener {
   public final VideoTrimmerView videoTrimmerView;

   public VideoTrimmerPreparedListener(VideoTrimmerView videoTrimmerView) {
      this.videoTrimmerView = videoTrimmerView;
   }

   @Override
   public final void onPrepared(MediaPlayer mediaPlayer) {
      mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
      VideoTrimmerView videoTrimmerView = this.videoTrimmerView;
      FastVideoView fastVideoView = (FastVideoView) videoTrimmerView._$_findCachedViewById(R.id.videoView);
      // From here on, scrollStep holds the full duration in ms, and the selection and thumbnail
      // steps below read it.
      videoTrimmerView.scrollStep = fastVideoView.getDuration();
      if (videoTrimmerView.restoreState) {
         videoTrimmerView.restoreState = false;
      }
      videoTrimmerView.seekTo(videoTrimmerView.currentPositionMs);
      if (videoTrimmerView.rangeSeekBar == null) {
         videoTrimmerView.selectedStartMs = 0;
         long durationMs = videoTrimmerView.scrollStep;
         if (durationMs <= 6000) {
            videoTrimmerView.thumbWidth = 10;
            videoTrimmerView.selectedEndMs = durationMs;
         } else {
            // thumbWidth grows by 10 for every 6000 ms and is truncated, so a 15000 ms video gives
            // 25, while the selection is capped at the first 6000 ms.
            videoTrimmerView.thumbWidth = (int) (videoTrimmerView.scrollStep * 1.0f / 6000.0f * 10);
            videoTrimmerView.selectedEndMs = 6000;
         }
         Context context = videoTrimmerView.getContext();
         RangeSeekBarView rangeSeekBarView = new RangeSeekBarView(context, videoTrimmerView.selectedStartMs, videoTrimmerView.selectedEndMs);
         rangeSeekBarView.setSelectedMinValue(videoTrimmerView.selectedStartMs);
         rangeSeekBarView.setSelectedMaxValue(videoTrimmerView.selectedEndMs);
         videoTrimmerView.checkSelection(videoTrimmerView.selectedStartMs, videoTrimmerView.selectedEndMs);
         rangeSeekBarView.setMinShootTime(3000L);
         rangeSeekBarView.setNotifyWhileDragging(true);
         rangeSeekBarView.setOnRangeSeekBarChangeListener(videoTrimmerView.rangeSeekListener);
         // The bar is stored before it is added to the layout, so later preparations skip this
         // whole block.
         videoTrimmerView.rangeSeekBar = rangeSeekBarView;
         ((LinearLayout) videoTrimmerView._$_findCachedViewById(R.id.seekBarLayout)).addView(videoTrimmerView.rangeSeekBar);
         int thumbWidth = videoTrimmerView.thumbWidth;
         // Gives the milliseconds beyond 6000 for each unit of thumbWidth above 10. For example,
         // 15000 ms with thumbWidth 25 gives (15000 - 6000) / 15 = 600. When thumbWidth is 10, the
         // result is 0.
         videoTrimmerView.videoDuration = thumbWidth - 10 > 0 ? ((float) (videoTrimmerView.scrollStep - 6000L)) / ((float) (thumbWidth - 10)) : 0.0f;
         Context context2 = videoTrimmerView.getContext();
         Resources resources = context2.getResources();
         int widthPixels = resources.getDisplayMetrics().widthPixels;
      }
      Context context = videoTrimmerView.getContext();
      Uri uri = videoTrimmerView.videoUri;
      int thumbWidth = videoTrimmerView.thumbWidth;
      long durationMs = videoTrimmerView.scrollStep;
      VideoTrimmerThumbCallback videoTrimmerThumbCallback = new VideoTrimmerThumbCallback(videoTrimmerView);
      // No thumbnails are requested while the video Uri is null.
      if (uri != null) {
         VideoTrimmerUtil.launchShootVideoThumb(context, uri, durationMs, 0L, thumbWidth, videoTrimmerThumbCallback);
      }
   }
}
