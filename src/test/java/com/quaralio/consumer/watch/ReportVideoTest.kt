package com.quaralio.consumer.watch

import app.moderation.interactor.ModerationInteractor
import app.moderation2.ModerationViewModel
import app.net.api.ConfigApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 2: a video is reported through the share sheet's view model to moderation_requests. */
@RunWith(RobolectricTestRunner::class)
class ReportVideoTest {

    @After
    fun tearDown() = stopKoin()

    private fun viewModel(backend: ConsumerBackend) =
        ModerationViewModel(backend.context, ModerationInteractor(backend.noAuthApi<ConfigApi>(), backend.preferences))

    @Test
    fun aReportedVideoTurnsLoadingOnForTheThanksDialog() {
        val viewModel = viewModel(ConsumerBackend())

        viewModel.report(1)
        untilDone { viewModel.loading.value != null }

        assertEquals(true, viewModel.loading.value)
        assertNull(viewModel.errors.value)
    }

    @Test
    fun aRefusedReportTurnsLoadingOffAndReportsTheError() {
        val viewModel = viewModel(ConsumerBackend())
        var error: Exception? = null
        viewModel.errors.observeForever { if (it != null) error = it }

        viewModel.report(999)
        untilDone { error != null }

        assertEquals(false, viewModel.loading.value)
        assertNotNull(error)
    }
}
