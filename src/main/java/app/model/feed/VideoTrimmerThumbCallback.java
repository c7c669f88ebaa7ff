/*
 * Appends each extracted bitmap to the trimmer's thumbnail adapter and announces it as inserted at
 * the new last position. The index that comes with the bitmap is not used, so frames appear in the
 * order they arrive.
 */
package app.model.feed;

import android.graphics.Bitmap;

import com.quaralio.lite_android.ui.view.VideoTrimmerView;

import java.util.Objects;

import thumbs.ThumbAdapter;
import app.ui.util.BitmapCallback;

public final class VideoTrimmerThumbCallback implements BitmapCallback {
   public final VideoTrimmerView videoTrimmerView;

   public VideoTrimmerThumbCallback(VideoTrimmerView videoTrimmerView) {
      this.videoTrimmerView = videoTrimmerView;
   }

   @Override
   public void onBitmapReady(Bitmap bitmap, int index) {
      VideoTrimmerView videoTrimmerView = this.videoTrimmerView;
      ThumbAdapter adapter = VideoTrimmerView.adapterOf(videoTrimmerView);
      // With no adapter, this throws NullPointerException before the bitmap is stored anywhere.
      Objects.requireNonNull(adapter);
      adapter.bitmaps.add(bitmap);
      Integer lastIndex = Integer.valueOf(adapter.bitmaps.size() - 1);
      int intValue = lastIndex.intValue();
      if (!(intValue >= 0)) {
         lastIndex = null;
      }
      adapter.notifyItemInserted(lastIndex != null ? lastIndex.intValue() : 0);
   }
}
