/*
 * Copies the text given at construction to the clipboard using the dialog's context, and only then
 * dismisses the dialog.
 */
package app.velretia.dialog;

import android.view.View;

import app.BindingAdapters;

import com.quaralio.lite_android.ui.velretia.dialog.StickerWinDialog;

public final class StickerWinCopyClickListener implements View.OnClickListener {

    public final StickerWinDialog dialog;

    public final String text;

    public StickerWinCopyClickListener(StickerWinDialog stickerWinDialog, String text) {
        this.dialog = stickerWinDialog;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        BindingAdapters.copyToClipboard(this.dialog.requireContext(), this.text);
        this.dialog.dismiss();
    }
}
