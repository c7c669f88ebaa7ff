/*
 * Reports the end of MediaPlayer playback to the VideoTrimmerView's static onPlaybackCompleted
 * hook, whichever player raised the event.
 */
package app.model.feed;

import android.media.MediaPlayer;

import com.quaralio.lite_android.ui.view.VideoTrimmerView;

public final class VideoTrimmerCompletionListener implements MediaPlayer.OnCompletionListener {
   public final VideoTrimmerView videoTrimmerView;

   public VideoTrimmerCompletionListener(VideoTrimmerView videoTrimmerView) {
      this.videoTrimmerView = videoTrimmerView;
   }

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      VideoTrimmerView.onPlaybackCompleted(this.videoTrimmerView);
   }
}
