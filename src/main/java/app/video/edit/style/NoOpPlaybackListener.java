package app.video.edit.style;

import kotlin.jvm.internal.Intrinsics;

/**
 * A single shared instance that ignores its arguments beyond the null checks.
 */
public final class NoOpPlaybackListener implements d.h.a.b.u0.f.a_2 {

    public static final NoOpPlaybackListener INSTANCE = new NoOpPlaybackListener();

    @Override
    public final void a(d.h.a.b.u0.b.a_2 eventTime, d.h.a.b.u0.e playbackStats) {
        Intrinsics.checkNotNullParameter(eventTime, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(playbackStats, "playbackStats");
    }
}
