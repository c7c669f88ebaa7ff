/*
 * Drives the rotating music-notes animation of a MusicLabelView from a CountDownTimer. On each
 * tick it reads the rotation of the notes container, spins the four note images by the opposite
 * angle, and asks the label to set each note's alpha from that note's angle on the circle. When
 * the countdown finishes, it cancels and restarts whatever timer the label currently holds.
 */
package app.music;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaralio.R;
import com.quaralio.consumer.ui.view.music.MusicLabelView;

import kotlin.jvm.internal.Intrinsics;

public final class MusicNotesTimer extends CountDownTimer {

    /**
     * Label whose child note views are adjusted on each tick and whose timer is restarted on
     * finish.
     */
    public final MusicLabelView musicLabel;

    /**
     * Duration and tick interval in milliseconds go straight to CountDownTimer, so the interval
     * sets how often the note angles refresh.
     */
    public MusicNotesTimer(MusicLabelView musicLabelView,
            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.musicLabel = musicLabelView;
    }

    @Override
    public void onFinish() {
        // restart the label's timer so the animation loops
        CountDownTimer countDownTimer = musicLabel.getCountDownTimer();
        // Cancelling before start clears the label timer's pending ticks so the restart begins a
        // fresh countdown; a null timer means nothing is restarted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The getter is read again rather than reused, and each read is null-guarded on its own.
        CountDownTimer countDownTimer2 = musicLabel.getCountDownTimer();
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        View view = musicLabel.findViewById(R.id.musicNotesView);
        // A missing view id fails here with an exception naming the view, instead of failing later
        // on a null dereference.
        Intrinsics.checkNotNullExpressionValue(view, "musicNotesView");
        float rotation = view.getRotation();
        // The notes counter-rotate: with the container at 30 degrees each note is set to 330, so
        // the two add to 360 and the notes appear unrotated.
        float counterRotation = 360.0f - rotation;
        // Each note's angle is the container rotation plus a fixed offset: start 180, top 270,
        // bottom 90, and the end note uses the bare rotation. At 30 degrees that gives 210, 300,
        // 120 and 30; the sums are not wrapped, so values above 360 reach updateNoteAlpha.
        float startNoteAngle = rotation + 180.0f;
        float topNoteAngle = 270.0f + rotation;
        float bottomNoteAngle = rotation + 90.0f;
        AppCompatImageView startNote = (AppCompatImageView) musicLabel.findViewById(R.id.startNote);
        Intrinsics.checkNotNullExpressionValue(startNote, "startNote");
        startNote.setRotation(counterRotation);
        AppCompatImageView topNote = (AppCompatImageView) musicLabel.findViewById(R.id.topNote);
        Intrinsics.checkNotNullExpressionValue(topNote, "topNote");
        topNote.setRotation(counterRotation);
        AppCompatImageView endNote = (AppCompatImageView) musicLabel.findViewById(R.id.endNote);
        Intrinsics.checkNotNullExpressionValue(endNote, "endNote");
        endNote.setRotation(counterRotation);
        AppCompatImageView bottomNote = (AppCompatImageView) musicLabel.findViewById(R.id.bottomNote);
        Intrinsics.checkNotNullExpressionValue(bottomNote, "bottomNote");
        bottomNote.setRotation(counterRotation);
        // The alpha pass runs after all four rotations are set, and takes each angle computed
        // above rather than the note's own rotation.
        AppCompatImageView startNote2 = (AppCompatImageView) musicLabel.findViewById(R.id.startNote);
        Intrinsics.checkNotNullExpressionValue(startNote2, "startNote");
        musicLabel.updateNoteAlpha(startNote2, startNoteAngle);
        AppCompatImageView topNote2 = (AppCompatImageView) musicLabel.findViewById(R.id.topNote);
        Intrinsics.checkNotNullExpressionValue(topNote2, "topNote");
        musicLabel.updateNoteAlpha(topNote2, topNoteAngle);
        AppCompatImageView endNote2 = (AppCompatImageView) musicLabel.findViewById(R.id.endNote);
        Intrinsics.checkNotNullExpressionValue(endNote2, "endNote");
        musicLabel.updateNoteAlpha(endNote2, rotation);
        AppCompatImageView bottomNote2 = (AppCompatImageView) musicLabel.findViewById(R.id.bottomNote);
        Intrinsics.checkNotNullExpressionValue(bottomNote2, "bottomNote");
        musicLabel.updateNoteAlpha(bottomNote2, bottomNoteAngle);
    }
}
