/*
 * When the dialog it is attached to is shown, this hides the back button of the given preview
 * fragment. Both the fragment's view and the button are looked up at show time and skipped if
 * absent, so showing the dialog before the fragment has a view does nothing.
 */
package app.model.video.edit;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.preview.BasePreviewFragment;

import app.ui.bindings.ViewExtKt;

public final class PreviewDialogShowListener implements DialogInterface.OnShowListener {
    public final BasePreviewFragment fragment;

    public PreviewDialogShowListener(BasePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.fragment.getView();
        if (view != null) {
            ImageView backButton = (ImageView) view.findViewById(R.id.btnBack);
            if (backButton != null) {
                ViewExtKt.gone(backButton);
            }
        }
    }
}
