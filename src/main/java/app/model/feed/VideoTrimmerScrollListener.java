/*
 * Passes every scroll of the RecyclerView it is attached to on to the VideoTrimmerView's static
 * onFrameScrolled hook, whatever the scroll distances.
 */
package app.model.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.ui.view.VideoTrimmerView;

public final class VideoTrimmerScrollListener extends RecyclerView.OnScrollListener {
   public final VideoTrimmerView videoTrimmerView;

   public VideoTrimmerScrollListener(VideoTrimmerView videoTrimmerView) {
      this.videoTrimmerView = videoTrimmerView;
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      VideoTrimmerView.onFrameScrolled(this.videoTrimmerView);
   }
}
