/*
 * Opens a surprise by id through SurpriseViewModel over the test backend's SurpriseService and
 * checks either the loaded feed instance or the reported error. getFeedInstance is started on the
 * main thread. The test then waits on the view model's LiveData rather than on a returned value.
 */
package com.quaralio.consumer.watch

import app.common.forCurrentUser
import app.net.api.SurpriseService
import app.surprise2.ServiceHolder
import app.surprise2.SurpriseViewModel
import com.quaralio.consumer.ui.view_surprise.getFeedInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A received surprise is opened through its view model and the surprise service. */
@RunWith(RobolectricTestRunner::class)
class OpenSurpriseTest {

    @After
    fun tearDown() = stopKoin()

    private fun viewModel(id: Int): SurpriseViewModel {
        val backend = ConsumerBackend()
        return SurpriseViewModel(id, ServiceHolder(backend.api<SurpriseService>(), backend.preferences))
    }

    @Test
    fun aReceivedSurpriseWithAStickerOpensOnThePeelScreen() {
        val viewModel = viewModel(2)

        onMain { viewModel.getFeedInstance() }
        waitFor("the surprise") { viewModel.feedInstance.value != null }

        val feed = viewModel.feedInstance.value!!
        assertEquals(2, feed.id)
        assertEquals("dario", feed.surprise!!.receiverUser!!.username)
        assertTrue(feed.forCurrentUser())
    }

    @Test
    fun aSurpriseThatCannotBeLoadedIsReportedAndNothingOpens() {
        val viewModel = viewModel(999)
        var error: Exception? = null
        // Only non-null values are kept, so a later reset of errors to null cannot erase the
        // captured failure.
        viewModel.errors.observeForever { if (it != null) error = it }

        onMain { viewModel.getFeedInstance() }
        waitFor("the error") { error != null }

        // For an id the backend cannot load, the error must be an IllegalStateException and
        // feedInstance must stay unset.
        assertTrue(error is IllegalStateException)
        assertNull(viewModel.feedInstance.value)
    }
}
