/*
 * Turns a click on whatever view this listener is attached to into a playback toggle on the
 * captured VideoTrimmerView.
 */
package app.model.feed;

import android.view.View;

import com.quaralio.lite_android.ui.view.VideoTrimmerView;

public final class VideoTrimmerClickListener implements View.OnClickListener {
   public final VideoTrimmerView videoTrimmerView;

   public VideoTrimmerClickListener(VideoTrimmerView videoTrimmerView) {
      this.videoTrimmerView = videoTrimmerView;
   }

   @Override
   public final void onClick(View view) {
      VideoTrimmerView.togglePlayback(this.videoTrimmerView);
   }
}
