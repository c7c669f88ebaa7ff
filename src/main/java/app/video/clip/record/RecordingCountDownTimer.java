/*
 * Each tick sets the progress to the progress view's getRemainingTime minus millisUntilFinished,
 * then checks it against 3000. onFinish hands control back to the recording view's
 * finishRecording. The progress bar and the save button are fetched from the recording view's
 * cached views on every tick.
 */
package app.video.clip.record;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.media.ViewExtensionsKt;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.record.view.CameraRecordingView;
import com.quaralio.consumer.ui.view.RecordingProgressView;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link CountDownTimer} that advances the recording progress, shows the save button once
 * 3000 ms of progress are reached and finishes the recording when it runs out.
 */
public final class RecordingCountDownTimer extends CountDownTimer {


    @Override
    public void onFinish() {
        recordingView.finishRecording();
    }


    /**
     * Example: if getRemainingTime returns 10000 and 7000 ms are left, progress becomes 3000 and
     * the save button appears on that tick. The button is shown and set fully opaque again on
     * every later tick, which changes nothing further.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        ((RecordingProgressView) this.recordingView
                .findCachedView(R.id.progress)).setNewProgress(((RecordingProgressView) this.recordingView
                .findCachedView(R.id.progress)).getRemainingTime() - millisUntilFinished);
        ProgressBar progressBar = (RecordingProgressView) this.recordingView
                .findCachedView(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        if (progressBar.getProgress() >= 3000L) {
            ImageView saveButton = (ImageView) this.recordingView
                    .findCachedView(R.id.btnSave);
            Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
            ViewExtensionsKt.visible(saveButton);
            saveButton = (ImageView) this.recordingView
                    .findCachedView(R.id.btnSave);
            Intrinsics.checkNotNullExpressionValue(saveButton, "btnSave");
            saveButton.setAlpha(1.0F);
        }

    }

    public final CameraRecordingView recordingView;

    /**
     * millisInFuture and countDownInterval go straight to CountDownTimer. They set how long until
     * onFinish runs and how often onTick runs.
     */
    public RecordingCountDownTimer(CameraRecordingView recordingView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.recordingView = recordingView;
    }

}
