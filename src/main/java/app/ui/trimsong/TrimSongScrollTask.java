/*
 * Scrolls the trim screen to a progress fraction of the waveform width, marks the fragment as
 * scrolled by the user, and seeks the waveform to that progress as a percentage.
 */
package app.ui.trimsong;

import android.widget.HorizontalScrollView;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.trim_song.SongWaveformView;
import com.quaralio.consumer.ui.chart_list.trim_song.TrimSongFragment;

public final class TrimSongScrollTask implements Runnable {
    public final TrimSongFragment fragment;
    public final float progress;

    public TrimSongScrollTask(TrimSongFragment trimSongFragment, float progress) {
        this.fragment = trimSongFragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // requireView throws if the fragment has no view, so this task must run while the view
        // exists.
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) this.fragment.requireView().findViewById(R.id.scrollView);
        SongWaveformView songWaveformView = (SongWaveformView) this.fragment.requireView().findViewById(R.id.simplewaveform);
        // Progress is a fraction of the waveform width; for example, width 2000 and progress 0.25
        // scroll to x 500, and the same progress times 100 seeks to offset 25.
        horizontalScrollView.scrollTo((int) (((float) songWaveformView.getWidth()) * this.progress), 0);
        this.fragment.setUserScrolling(true);
        ((SongWaveformView) this.fragment.requireView().findViewById(R.id.simplewaveform)).seekToOffset(this.progress * 100);
    }
}
