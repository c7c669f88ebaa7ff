/*
 * Acts on a finished video only when the recording view's minimumDurationReached flag is set. The
 * flag is cleared before anything else, so each time it is set it lets through one onVideoTaken.
 * The callback then receives the progress view's intervals, plus true when the camera faces front.
 */
package app.video.clip.record;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.quaralio.R;
import com.quaralio.consumer.ui.video.record.view.CameraRecordingView;
import com.quaralio.consumer.ui.view.RecordingProgressView;

import app.video.clip.VideoClip;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Camera listener that passes the recorded intervals and whether the front camera was used to
 * the recording view's onVideoRecorded callback.
 */
public final class RecordingCallback extends CameraListener {

    @Override
    public void onVideoTaken(VideoResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // When the flag is false the result is dropped. When it is true but no onVideoRecorded is
        // set, the flag is still cleared and nothing is reported.
        if (recordingView.minimumDurationReached) {
            recordingView.minimumDurationReached = false;
            kotlin.jvm.functions.Function2<List<VideoClip>, Boolean, Unit> onVideoRecorded = recordingView.getOnVideoRecorded();
            if (onVideoRecorded != null) {
                List intervals = ((RecordingProgressView) this.recordingView.findCachedView(R.id.progress))
                        .getIntervals();
                CameraView cameraView = (CameraView) recordingView.findViewById(R.id.cameraView);
                Intrinsics.checkNotNullExpressionValue(cameraView, "cameraView");
                onVideoRecorded.invoke(intervals, cameraView.getFacing() == Facing.FRONT);
            }

        }
    }

    /**
     * Owner of the flag, the callback, the progress view and the camera view read above.
     */
    public final CameraRecordingView recordingView;

    public RecordingCallback(CameraRecordingView recordingView) {

        this.recordingView = recordingView;
    }
}
