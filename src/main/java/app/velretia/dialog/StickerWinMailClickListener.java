package app.velretia.dialog;

import android.view.View;

import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.ui.velretia.dialog.StickerWinDialog;
import com.quaralio.lite_android.ui.velretia.dialog.StickerWinViewModel$writeMailToManager$1;

/**
 * Runs StickerWinViewModel$writeMailToManager$1 on the dialog's view model when clicked.
 */
public final class StickerWinMailClickListener implements View.OnClickListener {

    public final StickerWinDialog dialog;

    public StickerWinMailClickListener(StickerWinDialog stickerWinDialog) {
        this.dialog = stickerWinDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerWinViewModel viewModel = (StickerWinViewModel) this.dialog.getViewModel();
        // The mask 1 marks the first argument (passed as null) as defaulted.
        BaseViewModel.launch$default(viewModel, null, new StickerWinViewModel$writeMailToManager$1(viewModel, null), 1, null);
    }
}
