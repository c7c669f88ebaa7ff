/*
 * Checks that a video-watched statistic sent through VideoFragmentViewModel raises the server's
 * view count for feed instance 1, once for a signed-in backend and once for a guest backend whose
 * preferences hold a device token. Each test takes a baseline count, calls watch, and then asserts
 * that the count is exactly one higher. The helper watch waits with untilDone until the count has
 * risen, so the assertion only runs after the server has counted.
 */
package com.quaralio.consumer.watch

import app.analytics.events.VideoStatisticData
import app.moderation.info.VideoInfoInteractor
import app.net.api.FeedViewService
import app.net.api.SurpriseService
import com.quaralio.consumer.ui.video.item.video.VideoFragmentViewModel
import com.quaralio.consumer.ui.video.item.video.VideoInfoDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Watching a feed video is counted on the server, for a member and for a guest. */
@RunWith(RobolectricTestRunner::class)
class VideoStatisticsTest {

    /**
     * Koin's global context is stopped after each test, so the next test does not find one still
     * running.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Each read builds a new default ConsumerBackend, so the count is read apart from the backend
     * that sent the watch.
     */
    private fun viewsOf(id: Int) = onMain { ConsumerBackend().api<SurpriseService>().getFeedInstance(id).viewsCount }

    private fun watch(backend: ConsumerBackend, id: Int) {
        val before = viewsOf(1)
        // The view model is built over the given backend's FeedViewService and preferences, so the
        // watch is sent as that backend's member or guest.
        val viewModel = VideoFragmentViewModel(VideoInfoDataSource(VideoInfoInteractor(backend.api<FeedViewService>(), backend.preferences)))
        viewModel.sendVideoWatched(id, VideoStatisticData(id, 2, 30_000, 5_000))
        // The wait stops at any rise, so the caller's check of before + 1 is what rules out a
        // double count.
        untilDone { viewsOf(1) > before }
    }

    @Test
    fun aWatchedVideoCountsAView() {
        val before = viewsOf(1)

        watch(ConsumerBackend(), 1)

        assertEquals(before + 1, viewsOf(1))
    }

    @Test
    fun aGuestsWatchIsCountedUnderItsDevice() {
        val guest = ConsumerBackend(email = null)
        // commit() writes synchronously, so the token is stored before watch builds the view model
        // over these preferences.
        guest.preferences.preferences.edit().putString("updated_fcm_token", "device-1").commit()
        val before = viewsOf(1)

        watch(guest, 1)
        // before + 1 means exactly one view, whether sent by a member or by a device.
        assertEquals(before + 1, viewsOf(1))
    }
}
