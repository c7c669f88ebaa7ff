/*
 * Click handler that empties the search field of the sticker dialog by setting its text to an
 * empty string. The field is looked up through requireView at click time, so the dialog must have
 * a view when the click happens.
 */
package app.preview.stickers;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyBottomSheetDialog;

public final class GiphySearchClearListener implements View.OnClickListener {
    public final GiphyBottomSheetDialog dialog;

    public GiphySearchClearListener(GiphyBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((AppCompatEditText) this.dialog.requireView().findViewById(R.id.etSearch)).setText("");
    }
}
