/*
 * Camera callback that runs when a video finishes recording. It adds the captured clip to the
 * view's reaction list and refreshes the save button. The clip is built from the view's elapsed
 * time and the absolute path of the view's recorded file; when that file is null, no clip is
 * added.
 */
package app.surprise.embedded;

import com.quaralio.consumer.ui.view_surprise.view.RecordEmbeddedReactionView;

import app.video.clip.VideoClip;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RecordResultCallback extends CameraListener {

    public final RecordEmbeddedReactionView view;

    public RecordResultCallback(RecordEmbeddedReactionView view) {
        this.view = view;
    }

    @Override
    public void onVideoTaken(VideoResult result) {
        // Only the null check touches result; the clip's path comes from the view's recordedFile,
        // not from the result.
        Intrinsics.checkNotNullParameter(result, "result");
        File file = view.recordedFile;
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
            view.reactions.add(new VideoClip(
                    view.elapsedTime,
                    absolutePath,
                 null
            ));
        }
        // The save button is set up with the elapsed time even when no file existed and nothing
        // was added.
        view.setupSaveButton(view.elapsedTime);
    }
}
