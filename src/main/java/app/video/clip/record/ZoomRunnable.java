/*
 * Holds one zoom value and, when run, finds the recording view's CameraView by id and applies the
 * value.
 */
package app.video.clip.record;

import com.otaliastudios.cameraview.CameraView;
import com.quaralio.consumer.ui.video.record.view.CameraRecordingView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the zoom level on the {@link CameraView} of a {@link CameraRecordingView}.
 */
public final class ZoomRunnable implements Runnable {

    @Override
    public final void run() {
        CameraView cameraView = (CameraView) this.recordingView.findViewById(com.quaralio.R.id.cameraView);
        Intrinsics.checkNotNullExpressionValue(cameraView, "this@CameraRecordingView.cameraView");
        cameraView.setZoom(this.zoom);
    }

    public final CameraRecordingView recordingView;
    /**
     * Passed unchanged to CameraView.setZoom; no range check is done here.
     */
    public final float zoom;

    public ZoomRunnable(CameraRecordingView recordingView, float zoom) {
        this.recordingView = recordingView;
        this.zoom = zoom;
    }

}
