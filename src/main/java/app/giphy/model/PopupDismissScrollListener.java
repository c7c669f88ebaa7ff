/*
 * Scroll listener that dismisses the dialog's tooltip popup whenever the list moves, so the popup
 * does not stay over content that has scrolled away.
 */
package app.giphy.model;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.consumer.ui.video.preview.stickers.GiphyBottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissScrollListener extends RecyclerView.OnScrollListener {

    public final GiphyBottomSheetDialog dialog;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // onScrolled runs on every scroll step, and the field is not cleared here, so dismiss can
        // be called many times during one scroll.
        if (dialog.tooltipPopup != null) {
            dialog.tooltipPopup.dismiss(); // hide the PopupWindow
        }
    }

    public PopupDismissScrollListener(GiphyBottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
