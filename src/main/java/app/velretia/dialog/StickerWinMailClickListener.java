package app.velretia.dialog;

import android.view.View;

import com.quaralio.lite_android.ui.velretia.dialog.StickerWinDialog;

/**
 * Asks the dialog's view model for the team manager's e-mail when clicked.
 */
public final class StickerWinMailClickListener implements View.OnClickListener {

    public final StickerWinDialog dialog;

    public StickerWinMailClickListener(StickerWinDialog stickerWinDialog) {
        this.dialog = stickerWinDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getViewModel().writeMailToManager();
    }
}
