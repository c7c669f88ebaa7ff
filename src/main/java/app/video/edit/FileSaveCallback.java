/*
 * Drives a TrimVideoDialog through the three stages of a save. onStarted turns its loading state
 * on. onSaved turns loading off, passes the saved file's absolute path to the dialog's edit
 * callback when one is set, and then dismisses the dialog. onFailure turns loading off and shows a
 * short error toast, but leaves the dialog open.
 */
package app.video.edit;

import android.widget.Toast;

import com.quaralio.R;

import app.video.gallery.StringCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileSaveCallback implements SaveCallback {
    public final TrimVideoDialog fragment;

    public FileSaveCallback(TrimVideoDialog fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSaved(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        TrimVideoDialog.setLoading(fragment, false);
        StringCallback editCallback = fragment.getEditCallback();
        if (editCallback != null) {
            String path = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
            editCallback.onPicked(path);
        }
        fragment.dismiss();
    }

    @Override
    public void onStarted() {
        TrimVideoDialog.setLoading(fragment, true);
    }

    @Override
    public void onFailure() {
        TrimVideoDialog.setLoading(fragment, false);
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }
}
