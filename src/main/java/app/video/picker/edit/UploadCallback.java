/*
 * Connects file-transfer events to the video edit dialog: a spinner while the transfer runs, the
 * finished path to the dialog's listener on success, and a short toast on failure.
 */
package app.video.picker.edit;

import android.widget.Toast;

import app.ui.util.FileDownloadCallback;
import app.video.picker.list.PathSelectionListener;

import com.quaralio.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class UploadCallback implements FileDownloadCallback {
    public final VideoEditDialog owner;

    @Override
    public void onStart() {
        VideoEditDialog.setLoading(
                owner, true
        );
    }

    @Override
    public void onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        VideoEditDialog.setLoading(
                owner, false
        );
        // With no listener the path is dropped, but the dialog is still dismissed.
        PathSelectionListener listener = owner.viewModel;
        if (listener != null) {
            String path = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
            listener.onPathSelected(path);
        }

        owner.dismiss();
    }

    @Override
    public void onFailure() {

        VideoEditDialog.setLoading(
                owner, false

        );
        // Toast duration 0 is Toast.LENGTH_SHORT. On failure the dialog stays open.
        Toast.makeText(
                owner.getContext(), owner.getString(R.string.lite_unexpected_error), 0
        ).show();
    }

    public UploadCallback(VideoEditDialog owner) {
        this.owner = owner;
    }
}
