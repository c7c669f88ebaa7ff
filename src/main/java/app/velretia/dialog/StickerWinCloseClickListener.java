/*
 * Closes the sticker-win dialog on any click, whichever view was tapped.
 */
package app.velretia.dialog;

import android.view.View;

import com.quaralio.lite_android.ui.velretia.dialog.StickerWinDialog;

public final class StickerWinCloseClickListener implements View.OnClickListener {

    public final StickerWinDialog dialog;

    public StickerWinCloseClickListener(StickerWinDialog stickerWinDialog) {
        this.dialog = stickerWinDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
