/*
 * Click handler that empties the Giphy bottom sheet dialog's search field.
 */
package app.giphy.model;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.preview.stickers.GiphyBottomSheetDialog;

public final class ClearSearchClickListener implements View.OnClickListener {

    public final GiphyBottomSheetDialog dialog;

    public ClearSearchClickListener(GiphyBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The field is looked up through the dialog on every click, so this listener never keeps
        // its own reference to the view.
        AppCompatEditText etSearch = (AppCompatEditText) dialog.findViewCached(R.id.etSearch);
        etSearch.setText("");
    }
}
