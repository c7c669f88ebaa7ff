/*
 * Callback that receives a ready bitmap together with an int value.
 */
package app.ui.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, int i);
}
