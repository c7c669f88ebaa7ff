/*
 * Applies one stored zoom value to the recording view's CameraView when run, so a zoom change can
 * be handed over as a Runnable.
 */
package app.client.main.features.video.record.view;

import com.otaliastudios.cameraview.CameraView;
import com.quaralio.lite_android.ui.video.record.view.CameraRecordingView;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomRunnable implements Runnable {
    public final CameraRecordingView recordingView;
    /**
     * Passed to CameraView.setZoom unchanged; no clamping or scaling happens here.
     */
    public final float zoom;

    public ZoomRunnable(CameraRecordingView cameraRecordingView, float zoom) {
        this.recordingView = cameraRecordingView;
        this.zoom = zoom;
    }

    @Override
    public final void run() {
        CameraView cameraView = CameraRecordingView.getCameraViewFrom(this.recordingView);
        Intrinsics.checkNotNullExpressionValue(cameraView, "this@CameraRecordingView.cameraView");
        cameraView.setZoom(zoom);
    }
}
