/*
 * Enforces a recording's time limit on top of CountDownTimer: every tick advances the recording
 * view's progress bar, and when the countdown ends it calls CameraRecordingView.finishRecording on
 * that view.
 */
package app.client.main.features.video.record.view;

import android.os.CountDownTimer;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.record.view.CameraRecordingView;
import com.quaralio.lite_android.ui.view.core.RecordingProgressView;

public final class RecordingCountdownTimer extends CountDownTimer {
    public final CameraRecordingView recordingView;

    public RecordingCountdownTimer(CameraRecordingView cameraRecordingView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.recordingView = cameraRecordingView;
    }

    @Override
    public void onFinish() {
        CameraRecordingView.finishRecording(this.recordingView);
    }

    /**
     * Progress is set to the progress view's remaining time minus the time left on this timer. For
     * example, a remaining time of 15000 ms with millisUntilFinished at 12000 gives a progress of
     * 3000 ms.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        ((RecordingProgressView) this.recordingView.findCachedViewById(R.id.progress))
                .setNewProgress(((RecordingProgressView) this.recordingView.findCachedViewById(R.id.progress)).getRemainingTime() - millisUntilFinished);

    }
}
