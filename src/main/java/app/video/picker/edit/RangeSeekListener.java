/*
 * Keeps the trimmer's selected start and end times in step with the range seek bar, and seeks the
 * video to match the drag.
 */
package app.video.picker.edit;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.upload.edit.VideoTrimmerView;
import com.quaralio.lite_android.ui.view.core.RangeSeekBarView;
import com.warnyul.android.widget.FastVideoView;

public final class RangeSeekListener implements RangeSeekBarView.RangeSeekBarListener {

    public final VideoTrimmerView trimmerView;

    @Override
    public void onRangeChanged(RangeSeekBarView rangeSeekBarView, long minValue, long maxValue,
                               int action, boolean isMin, RangeSeekBarView.Thumb pressedThumb) {

        VideoTrimmerView trimmer = this.trimmerView;
        // Seek bar values are shifted by the trimmer's scrollOffset. With an offset of 5000, a min
        // of 2000 becomes a start of 7000, which is also stored as the current position.
        long offset = trimmer.scrollOffset;
        long start = minValue + offset;
        trimmer.startTime = start;

        trimmer.currentPosition = start;
        long end = trimmer.endTime = maxValue + offset;

        // Action 0 only records the times. Action 1 seeks to the start. Action 2 seeks to the end
        // only when the thumb being dragged is not MIN; otherwise it seeks to the start.
        switch (action) {
            case 0:
                break;
            case 1:
                ((FastVideoView) trimmer.findViewCached(R.id.videoView)).seekTo((int) start);
                break;
            case 2:
                // Seek to the edge of the thumb being dragged.
                long target = pressedThumb != RangeSeekBarView.Thumb.MIN ? end : start;
                ((FastVideoView) trimmer.findViewCached(R.id.videoView)).seekTo((int) target);
                break;
            default:
        }

        trimmer = this.trimmerView;
        trimmer.updateSelectedTime(trimmer.startTime, trimmer.endTime);
    }

    public RangeSeekListener(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }
}
