/*
 * Touch listener that sets the dialog's showTrending flag on every touch.
 */
package app.giphy.model;

import android.view.MotionEvent;
import android.view.View;

import com.quaralio.consumer.ui.video.preview.stickers.GiphyBottomSheetDialog;

public final class SearchTouchListener implements View.OnTouchListener {

    public final GiphyBottomSheetDialog dialog;

    public SearchTouchListener(GiphyBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        dialog.showTrending = true;
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
