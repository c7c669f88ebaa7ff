/*
 * Shared singleton callback for ExoPlayer's PlaybackStatsListener that ignores every report.
 * onPlaybackStatsReady only checks its two arguments for null and returns, so the collected stats
 * are dropped.
 */
package app.video.edit.style;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpPlaybackListener implements com.google.android.exoplayer2.analytics.PlaybackStatsListener.Callback {

    public static final NoOpPlaybackListener INSTANCE = new NoOpPlaybackListener();

    @Override
    public final void onPlaybackStatsReady(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.analytics.PlaybackStats playbackStats) {
        Intrinsics.checkNotNullParameter(eventTime, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(playbackStats, "playbackStats");
    }
}
