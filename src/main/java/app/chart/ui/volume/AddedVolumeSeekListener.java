/*
 * Handles the added-audio seek bar. Each progress change puts the raw value in the label, divides
 * it by 100 and reports the result to the parent fragment through VolumeChangeListener. The report
 * is skipped when the recorded draft already holds that volume. Touch start and stop are ignored.
 */
package app.chart.ui.volume;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.draft.DraftWithData;
import app.draft.RecordVideoDraft;
import app.draft.SongDraftInfo;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeFragment;

public final class AddedVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioVolumeFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView addedAudioValueTv = (AppCompatTextView) fragment.requireView().findViewById(R.id.addedAudioValueTv);
        addedAudioValueTv.setText(String.valueOf(progress));
        // A progress of 75 becomes 0.75, and 100 becomes 1.0.
        float volume = progress / 100.0F;
        DraftWithData draft = (DraftWithData) fragment.getViewModel().getRecordDraftLiveData().getValue();
        RecordVideoDraft videoDraft;
        SongDraftInfo soundDraftInfo;
        // The stored volume is read from the sound info of the draft's video draft. If any link in
        // that chain is missing, the value stays null and the new volume counts as a change.
        if (draft != null && (videoDraft = draft.videoDraft) != null) {
            soundDraftInfo = videoDraft.soundDraftInfo;
        } else {
            soundDraftInfo = null;
        }
        // Only notify when the stored volume differs
        if (soundDraftInfo == null || soundDraftInfo.audioVolume != volume) {
            Fragment parentFragment = fragment.getParentFragment();
            // Only a parent that implements VolumeChangeListener is notified; otherwise the label
            // changes but nothing is reported.
            VolumeChangeListener listener = parentFragment instanceof VolumeChangeListener
                    ? (VolumeChangeListener) parentFragment
                    : null;
            if (listener != null) {
                listener.onAddedVolumeChanged(volume);
            }
        }
    }

    public AddedVolumeSeekListener(AudioVolumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
