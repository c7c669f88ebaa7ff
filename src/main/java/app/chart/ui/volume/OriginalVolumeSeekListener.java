/*
 * Handles the original-audio seek bar in the same way as the added-volume listener. It shows the
 * raw progress in its label, divides it by 100 and reports the result through
 * onOriginalVolumeChanged. It compares against the draft's video volume rather than the sound
 * info's audio volume.
 */
package app.chart.ui.volume;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.draft.DraftWithData;
import app.draft.RecordVideoDraft;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeFragment;

public final class OriginalVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioVolumeFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView originalAudioValueTv = (AppCompatTextView) fragment.requireView().findViewById(R.id.originalAudioValueTv);
        originalAudioValueTv.setText(String.valueOf(progress));
        // For example, a progress of 40 yields 0.4.
        float progressValue = progress / 100.0F;
        DraftWithData draft = (DraftWithData) fragment.getViewModel().getRecordDraftLiveData().getValue();
        // A missing draft or video draft falls through to the notification, so the first change on
        // a new draft is reported.
        if (draft != null) {
            RecordVideoDraft videoDraft = draft.videoDraft;
            // Skip notifying when the stored volume already matches
            if (videoDraft != null && videoDraft.videoVolume == progressValue) {
                return;
            }
        }
        // A parent fragment that does not implement VolumeChangeListener receives nothing.
        Fragment parentFragment = fragment.getParentFragment();
        VolumeChangeListener listener = parentFragment instanceof VolumeChangeListener
                ? (VolumeChangeListener) parentFragment
                : null;
        if (listener != null) {
            listener.onOriginalVolumeChanged(progressValue);
        }
    }

    public OriginalVolumeSeekListener(AudioVolumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
