package app.video.clip.record;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.quaralio.R;
import com.quaralio.consumer.ui.video.record.view.CameraRecordingView;
import com.quaralio.consumer.ui.view.RecordingProgressView;

import app.video.clip.VideoClip;

import d.l.a.a_2;
import d.l.a.p;

import java.util.List;

import s1.m;
import s1.s.b.o;

/**
 * Camera listener that passes the recorded intervals and whether the front camera was used to
 * the recording view's onVideoRecorded callback.
 */
public final class RecordingCallback extends a_2 {

    @Override
    public void a(p result) {
        o.e(result, "result");
        // The flag is cleared before delivering, so each reached minimum yields at most one
        // callback. Results that arrive while the flag is false are dropped.
        if (recordingView.minimumDurationReached) {
            recordingView.minimumDurationReached = false;
            s1.s.a.p<List<VideoClip>, Boolean, m> onVideoRecorded = recordingView.getOnVideoRecorded();
            if (onVideoRecorded != null) {
                List intervals = ((RecordingProgressView) this.recordingView.findCachedView(R.id.progress))
                        .getIntervals();
                CameraView cameraView = CameraRecordingView.cameraViewOf(recordingView);
                o.d(cameraView, "cameraView");
                // The second argument is true only when the camera faces front; every other facing
                // reports false.
                onVideoRecorded.invoke(intervals, cameraView.getFacing() == Facing.FRONT);
            }

        }
    }

    public final CameraRecordingView recordingView;

    public RecordingCallback(CameraRecordingView recordingView) {

        this.recordingView = recordingView;
    }
}
