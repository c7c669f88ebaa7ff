/*
 * Drives the daily drawing timer manager on Robolectric's paused main looper, moving its clock
 * forward by hand. The first test shows startCountdown publishing the remaining whole seconds
 * through remainingTime and calling its callback once time runs out. The second shows
 * scheduleCountdown replacing a running countdown: only its own callback runs, and no further
 * values are published.
 */
package com.quaralio.consumer.ui.melronia.timerManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DailyDrawingTimerManagerImpTest {

    private val timer = DailyDrawingTimerManagerImp()

    @Test
    fun countdownPublishesWholeRemainingSecondsThenFinishes() {
        val published = mutableListOf<Long>()
        timer.remainingTime.observeForever { published += it }
        var finished = false

        timer.startCountdown(3) { finished = true }
        // At 1.5 s of looper time, a 3-second countdown has published 3 and then 2, and it has not
        // finished.
        ShadowLooper.idleMainLooper(1_500, TimeUnit.MILLISECONDS)

        assertEquals(listOf(3L, 2L), published.take(2))
        assertFalse(finished)

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(finished)
    }

    @Test
    fun aScheduledCountdownReplacesTheRunningOneWithoutPublishing() {
        val published = mutableListOf<Long>()
        timer.remainingTime.observeForever { published += it }
        var firstFinished = false
        var secondFinished = false

        timer.startCountdown(10) { firstFinished = true }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val before = published.size
        timer.scheduleCountdown(2) { secondFinished = true }
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)

        // Equal sizes mean the scheduled countdown published nothing over those 12 seconds.
        assertEquals(before, published.size)
        assertTrue(secondFinished)
        assertFalse(firstFinished)
    }
}
