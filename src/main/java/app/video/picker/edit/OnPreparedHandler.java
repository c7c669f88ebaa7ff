/*
 * Sets up a video trimmer when its player has finished preparing. It reads the clip length from
 * the video view and seeks to the saved position. On the first prepare only, it works out how many
 * frames to show and how large the selectable window is, then builds the range seek bar and adds
 * it to the layout. On every prepare, it then starts a thumbnail job for the trimmer's URI, with a
 * callback that holds both the trimmer and its context.
 */
package app.video.picker.edit;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import thumbs.SpacingDecoration;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.VideoTrimmerUtil$shootVideoThumbInBackground$1;
import com.quaralio.lite_android.ui.video.upload.edit.VideoTrimmerView;
import com.quaralio.lite_android.ui.video.upload.edit.VideoTrimmerView$startShootVideoThumbs$1;
import com.quaralio.lite_android.ui.view.core.RangeSeekBarView;
import com.warnyul.android.widget.FastVideoView;

import kotlin.jvm.internal.Intrinsics;

import t1.a.Dispatchers;
import t1.a.y0;

public final class OnPreparedHandler implements MediaPlayer.OnPreparedListener {

    public final VideoTrimmerView trimmerView;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // The value 1 is the platform's MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT.
        mp.setVideoScalingMode(1);
        VideoTrimmerView trimmer = this.trimmerView;

        FastVideoView videoView = (FastVideoView) trimmer.findViewCached(R.id.videoView);
        Intrinsics.checkNotNullExpressionValue(videoView, "videoView");
        // The field named thumbCount holds the duration in milliseconds from here on, and later
        // steps read it as a duration.
        trimmer.thumbCount = videoView.getDuration();
        if (trimmer.restoreState) {
            trimmer.restoreState = false;
        }
        // Seeks on every prepare, so a re-prepared player goes back to the position the trimmer
        // last recorded.
        trimmer.seekTo2(trimmer.currentPosition);
        // The seek bar is created only once: it is stored at the end of this block, so later
        // prepares skip straight to the thumbnail job.
        if (trimmer.rangeSeekBar == null) {
            trimmer.startTime = 0L;

            // At most one minute can be selected; longer videos get more frames.
            int duration = trimmer.thumbCount;
            long durationMs = duration;
            // For a 30 000 ms clip, frameWidth is 10 and endTime is 30000. For a 150 000 ms clip,
            // frameWidth is 150000 / 60000 * 10 = 25 and endTime is capped at 60000.
            if (durationMs <= 60000L) {
                trimmer.frameWidth = 10;
                trimmer.endTime = durationMs;
            } else {
                trimmer.frameWidth = (int) (duration * 1.0F / 60000.0F * 10);
                trimmer.endTime = 60000L;
            }

            RecyclerView framesView = (RecyclerView) trimmer.findViewCached(R.id.rvVideoFrames);
            Context context = trimmer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            int sidePadding = (int) context.getResources().getDimension(R.dimen.video_frames_side_padding);
            // The spacing decoration is given both the side padding and the frame count, so it
            // must be added after frameWidth has been set above.
            framesView.addItemDecoration(new SpacingDecoration(sidePadding, trimmer.frameWidth));
            context = trimmer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The bar's bounds are the window just computed, from 0 to endTime. The selection
            // starts by covering all of it, and the trimmer's shown time is updated to match.
            RangeSeekBarView seekBar = new RangeSeekBarView(context, trimmer.startTime, trimmer.endTime);
            seekBar.setSelectedMinValue(trimmer.startTime);
            seekBar.setSelectedMaxValue(trimmer.endTime);
            trimmer.updateSelectedTime(trimmer.startTime, trimmer.endTime);
            // The two thumbs can't be dragged closer than 1000 ms apart. Listener calls while
            // dragging give RangeSeekListener live updates.
            seekBar.setMinShootTime(1000L);
            seekBar.setNotifyWhileDragging(true);
            seekBar.setOnRangeSeekBarChangeListener(trimmer.rangeChangeListener);
            trimmer.rangeSeekBar = seekBar;
            ((LinearLayout) trimmer.findViewCached(R.id.seekBarLayout)).addView(trimmer.rangeSeekBar);
            int frames = trimmer.frameWidth;
            // This is the time per extra frame beyond the first 10. For 150 000 ms and 25 frames
            // it gives (150000 - 60000) / 15 = 6000. Clips with at most 10 frames get 0, which
            // also keeps the divisor from being zero.
            if (frames - 10 > 0) {
                trimmer.msPerPixel = (float) (trimmer.thumbCount - 60000L) / (frames - 10);
            } else {
                trimmer.msPerPixel = 0.0F;
            }

            context = trimmer.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            int widthPixels = resources.getDisplayMetrics().widthPixels;
        }

        Context context = trimmer.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Uri videoUri = trimmer.videoUri;
        int frameCount = trimmer.frameWidth;
        long durationMs = trimmer.thumbCount;
        VideoTrimmerView$startShootVideoThumbs$1 callback = new VideoTrimmerView$startShootVideoThumbs$1(trimmer, context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // With a null URI no thumbnails are requested. Otherwise the job is given the context,
        // URI, duration, a start of 0 ms, the frame count and the callback.
        if (videoUri != null) {
            s1.w.v.a.q.m.b1.a_2.J1(
                    y0.a, Dispatchers.c, null, new VideoTrimmerUtil$shootVideoThumbInBackground$1(
                            context, videoUri, durationMs, 0L, frameCount, callback, null),
                    2, null
            );
        }

    }

    public OnPreparedHandler(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }
}
