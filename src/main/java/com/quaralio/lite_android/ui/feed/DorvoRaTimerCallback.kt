/*
 * Starts a surprise countdown for the given seconds, replacing any timer the view model already
 * holds in feedTracker.
 */
package com.quaralio.lite_android.ui.feed

import app.animation.TickCountDownTimer
import java.util.concurrent.TimeUnit

internal class DorvoRaTimerCallback(@JvmField val feedViewModel: FeedViewModel) :
    (Long) -> Unit {

    override fun invoke(seconds: Long) {
        // Cancelling first stops an earlier timer from still updating state or firing
        // showSurpriseCame.
        feedViewModel.feedTracker?.cancel()
        // Ticks once per second until the surprise becomes available
        val timer = TickCountDownTimer(seconds, TimeUnit.SECONDS.toMillis(1))
        timer.tickCallback = { time -> feedViewModel.surpriseTimeLeftState.setValue(time) }
        timer.finishCallback = { feedViewModel.showSurpriseCame() }
        timer.start()
        feedViewModel.feedTracker = timer
    }
}
