package app.chart.ui.volume;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.lifecycle.ViewModelKt;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeFragment;
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeViewModel;
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeViewModel$saveVolume$1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Saves both seek bar levels; launching in the view model's scope ties the save to the view model,
 * which cancels it when cleared.
 */
public final class VolumeSaveClickListener implements View.OnClickListener {
    public final AudioVolumeFragment fragment;

    @Override
    public final void onClick(View v) {
        AudioVolumeViewModel viewModel = fragment.getViewModel();
        SeekBar originalAudioSeekBar = (AppCompatSeekBar) fragment.findCachedViewById(R.id.originalAudioSeekBar);
        // Raw integer progress is passed here, not the divided fractions that the seek listeners
        // report.
        int originalProgress = originalAudioSeekBar.getProgress();
        SeekBar addedAudioSeekBar = (AppCompatSeekBar) fragment.findCachedViewById(R.id.addedAudioSeekBar);
        int addedProgress = addedAudioSeekBar.getProgress();
        // Save both volume levels in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new AudioVolumeViewModel$saveVolume$1(viewModel, originalProgress, addedProgress, null));
    }

    public VolumeSaveClickListener(AudioVolumeFragment fragment) {
        this.fragment = fragment;
    }
}
