/*
 * Click handler for one tag: it writes the tag, prefixed with "@", into the dialog's search field,
 * then dismisses the dialog's tooltip popup if one is set.
 */
package app.giphy.model;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.preview.stickers.GiphyBottomSheetDialog;

public final class GiphyTagClickListener implements View.OnClickListener {

    public final GiphyBottomSheetDialog dialog;
    public final String tag;

    public GiphyTagClickListener(GiphyBottomSheetDialog dialog, String tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        String text = "@" + tag;
        AppCompatEditText etSearch = (AppCompatEditText) dialog.findViewCached(R.id.etSearch);
        etSearch.setText(text);
        // tooltipPopup is read from the dialog and may be null, so it is checked before dismiss is
        // called.
        if (dialog.tooltipPopup != null) {
            dialog.tooltipPopup.dismiss(); // hide the PopupWindow
        }
    }
}
