/*
 * Callback that is handed a Bitmap together with an integer seconds value.
 */
package app.video.edit;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, int seconds);
}
