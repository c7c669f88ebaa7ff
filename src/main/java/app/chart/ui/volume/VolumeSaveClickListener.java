/*
 * Saves the volume settings on click by reading the current progress of both seek bars and passing
 * them to the view model's saveVolume.
 */
package app.chart.ui.volume;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeFragment;
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeViewModel;

public final class VolumeSaveClickListener implements View.OnClickListener {
    public final AudioVolumeFragment fragment;

    @Override
    public final void onClick(View v) {
        AudioVolumeViewModel viewModel = fragment.getViewModel();
        // Both bars are looked up in the fragment's current view at click time.
        SeekBar originalAudioSeekBar = (AppCompatSeekBar) fragment.requireView().findViewById(R.id.originalAudioSeekBar);
        // Unlike the seek listeners, this passes the raw integer progress, so a bar at 75 saves 75
        // rather than 0.75.
        int originalProgress = originalAudioSeekBar.getProgress();
        SeekBar addedAudioSeekBar = (AppCompatSeekBar) fragment.requireView().findViewById(R.id.addedAudioSeekBar);
        int addedProgress = addedAudioSeekBar.getProgress();
        // Save both volume levels in the view model's scope
        viewModel.saveVolume(originalProgress, addedProgress);
    }

    public VolumeSaveClickListener(AudioVolumeFragment fragment) {
        this.fragment = fragment;
    }
}
