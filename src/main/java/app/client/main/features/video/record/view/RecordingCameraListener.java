/*
 * Receives the finished video from CameraView and, only if the recording view has marked its
 * minimum length as reached, reports the recording to that view's onVideoRecorded callback. The
 * report is the progress view's clip intervals plus whether the front camera was in use. The flag
 * is cleared before the callback runs, so each reached minimum produces at most one report.
 * Results that arrive while the flag is false are dropped.
 */
package app.client.main.features.video.record.view;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.quaralio.R;
import com.quaralio.lite_android.ui.video.record.view.CameraRecordingView;
import com.quaralio.lite_android.ui.view.core.RecordingProgressView;

import video.clip.VideoClip;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingCameraListener extends CameraListener {
    public final CameraRecordingView cameraRecordingView;

    public RecordingCameraListener(CameraRecordingView cameraRecordingView) {
        super();
        this.cameraRecordingView = cameraRecordingView;
    }

    @Override
    public void onVideoTaken(VideoResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        CameraRecordingView cameraRecordingView = this.cameraRecordingView;
        if (cameraRecordingView.isMinLengthReached) {

            cameraRecordingView.isMinLengthReached = false;
            Function2<List<VideoClip>, Boolean, Unit> onVideoRecorded = cameraRecordingView.getOnVideoRecorded();

            if (onVideoRecorded != null) {

                // The clips handed on come from the progress view's intervals, not from the
                // VideoResult, which is only null-checked above.
                List<VideoClip> videoDataList = ((RecordingProgressView) this.cameraRecordingView.findCachedViewById(R.id.progress)).getIntervals();
                CameraView cameraView = CameraRecordingView.getCameraViewFrom(this.cameraRecordingView);
                Intrinsics.checkNotNullExpressionValue(cameraView, "cameraView");

                // The Boolean reflects the camera facing at the moment the result arrives: true
                // for the front camera, false for any other facing.
                onVideoRecorded.invoke(videoDataList, cameraView.getFacing() == Facing.FRONT);


            }

        }

    }
}
