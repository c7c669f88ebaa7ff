/*
 * Reacts to player state changes for the video trimmer view, whose fields hold all the shared
 * state. Each ready event records the duration and seeks to the selected start. The first ready
 * event also builds the range seek bar and the frame strip spacing, and thumbnail extraction
 * starts only once. When playback ends, the trimmer is reset.
 */
package app.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.adapter.EdgeSpacingDecoration;

import com.quaralio.R;
import com.quaralio.consumer.ui.view.ThumbCoverCallback;
import com.quaralio.consumer.ui.view.VideoTrimmerView;
import com.quaralio.consumer.ui.video.upload.edit.ShootVideoThumbTask;
import com.quaralio.lite_android.ui.view.core.RangeSeekBarView;

import org.jetbrains.anko.AsyncKt;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

public final class TrimmerPlayerListener implements Player.EventListener {
    public final VideoTrimmerView videoTrimmer;
    public TrimmerPlayerListener(VideoTrimmerView trimmerView) {
        videoTrimmer = trimmerView;
    }
    @SuppressLint("SwitchIntDef")
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Playback states 3 and 4 are the player's ready and ended states; any other state is
        // ignored.
        switch (playbackState) {
            case 3:
                VideoTrimmerView trimmer = videoTrimmer;
                SimpleExoPlayer player = trimmer.player;
                if (player != null) {
                    // Without a player, the previous total duration is kept.
                    trimmer.totalDurationMs = player.getDuration();
                }
                if (trimmer.isRestoreState) {
                    trimmer.isRestoreState = false;
                }
                // Runs on every ready event, so playback goes back to the selected start each time
                // the player becomes ready.
                trimmer.seekPlayerTo(trimmer.selectedStartMs);
                // A null seek bar marks first setup; later ready events skip this block.
                if (trimmer.rangeSeekBar == null) {
                    trimmer.startMs = 0L;
                    long totalDurationMs = trimmer.totalDurationMs;
                    // Up to a minute gets 10 frames; longer videos get proportionally more
                    if (totalDurationMs <= 60000L) {
                        trimmer.thumbsWidth = 10;
                        trimmer.endMs = totalDurationMs;
                    } else {
                        // Example: a 150000 ms video gives 150000 / 60000 * 10 = 25 frames, and
                        // the selection is capped at the first 60000 ms.
                        trimmer.thumbsWidth = (int) ((float) totalDurationMs * 1.0F / 60000.0F * (float) 10);
                        trimmer.endMs = 60000L;
                    }
                    RecyclerView frames = (RecyclerView) trimmer.findViewById(R.id.rvVideoFrames);
                    Context context = trimmer.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkParameterIsNotNull(context, "receiver$0");
                    // Side padding and frame count are passed to the spacing decoration of the
                    // frame list.
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.video_frames_side_padding);
                    int thumbsWidth = trimmer.thumbsWidth;
                    frames.addItemDecoration(new EdgeSpacingDecoration(dimensionPixelSize, thumbsWidth));
                    Context seekBarContext = trimmer.getContext();
                    Intrinsics.checkNotNullExpressionValue(seekBarContext, "context");
                    long startMs = trimmer.startMs;
                    long endMs = trimmer.endMs;
                    // The bar spans startMs to endMs, at most one minute, and initially selects
                    // the whole span.
                    RangeSeekBarView seekBar = new RangeSeekBarView(seekBarContext, startMs, endMs);
                    seekBar.setSelectedMinValue(trimmer.startMs);
                    seekBar.setSelectedMaxValue(trimmer.endMs);
                    trimmer.updateSelectedTime(trimmer.startMs, trimmer.endMs);
                    // A 1000 ms minimum is set, and dragging notifies the range listener while it
                    // is in progress, so times update live.
                    seekBar.setMinShootTime(1000L);
                    seekBar.setNotifyWhileDragging(true);
                    seekBar.setOnRangeSeekBarChangeListener(trimmer.rangeSeekBarListener);
                    // Storing the bar here is what keeps this setup block from running again.
                    trimmer.rangeSeekBar = seekBar;
                    ((LinearLayout) trimmer.findViewById(R.id.seekBarLayout)).addView(trimmer.rangeSeekBar);
                    int thumbCount = trimmer.thumbsWidth;
                    // Milliseconds of video per frame beyond the first ten. Example: 150000 ms
                    // with 25 frames gives (150000 - 60000) / 15 = 6000. The value is zero when
                    // ten frames cover the video.
                    trimmer.videoDurationMs = thumbCount - 10 > 0 ? (float) (trimmer.totalDurationMs - 60000L) / (thumbCount - 10) : 0.0F;
                    Context resourcesContext = trimmer.getContext();
                    Intrinsics.checkNotNullExpressionValue(resourcesContext, "context");
                    Intrinsics.checkNotNullParameter(resourcesContext, "context");
                    Resources resources = resourcesContext.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                    int widthPixels = resources.getDisplayMetrics().widthPixels;
                }
                // The flag makes thumbnail extraction start only once per trimmer; it is set even
                // when no URI exists.
                if (!trimmer.isPlayingBeforeScroll) {
                    Context thumbsContext = trimmer.getContext();
                    Intrinsics.checkNotNullExpressionValue(thumbsContext, "context");
                    Uri videoUri = trimmer.videoUri;
                    int frameCount = trimmer.thumbsWidth;
                    long durationMs = trimmer.totalDurationMs;
                    ThumbCoverCallback thumbCallback = new ThumbCoverCallback(trimmer, thumbsContext);
                    Intrinsics.checkNotNullParameter(thumbsContext, "context");
                    Intrinsics.checkNotNullParameter(thumbCallback, "callback");
                    if (videoUri != null) {
                        // The task receives the URI, the full duration, the frame count and the
                        // thumbnail callback.
                        ShootVideoThumbTask task = new ShootVideoThumbTask(thumbsContext, videoUri, durationMs, 0L, frameCount, thumbCallback);
                        // Runs the task in the background through Anko's doAsync.
                        AsyncKt.doAsync(task, null, task);
                    }
                    trimmer.isPlayingBeforeScroll = true;
                }
                break;
            case 4:
                // Ended playback is handed to the trimmer's resetToStart.
                videoTrimmer.resetToStart();
                break;
        }
    }
}
