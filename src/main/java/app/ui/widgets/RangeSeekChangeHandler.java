/*
 * Turns range seek bar changes into the trimmer view's selected window. Thumb values are offsets
 * within the visible frame strip, so the trimmer's scroll offset is added to get absolute start
 * and end times. The selected-time display is then refreshed.
 */
package app.ui.widgets;

import com.quaralio.lite_android.ui.view.core.RangeSeekBarView;
import com.quaralio.consumer.ui.view.VideoTrimmerView;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class RangeSeekChangeHandler implements RangeSeekBarView.RangeSeekBarListener {
    public final VideoTrimmerView trimmerView;

    public RangeSeekChangeHandler(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }

    @Override
    public void onRangeChanged(RangeSeekBarView rangeSeekBar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBarView.Thumb pressedThumb) {
        VideoTrimmerView trimmer = trimmerView;
        long scrollOffsetMs = trimmer.scrollOffsetMs;
        // Example: a min thumb at 2000 with a scroll offset of 30000 gives startMs 32000, which is
        // also copied into selectedStartMs.
        trimmer.startMs = minValue + scrollOffsetMs;
        trimmer.selectedStartMs = trimmer.startMs;
        long newEndMs = maxValue + scrollOffsetMs;
        trimmer.endMs = newEndMs;

        // While the max thumb is moved, seek the player to the new end
        if (action == 2 && pressedThumb == RangeSeekBarView.Thumb.MAX) {
            SimpleExoPlayer player = trimmer.player;
            if (player != null) {
                player.seekTo(player.getCurrentWindowIndex(), newEndMs);
            }
        }
        trimmer.updateSelectedTime(trimmer.startMs, trimmer.endMs);
    }
}
