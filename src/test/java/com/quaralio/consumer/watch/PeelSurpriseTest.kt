/*
 * Peels a newly created surprise through PeelSurpriseViewModel and checks the revealed state and
 * the peel flag. The peel helper first loads the surprise with SurpriseViewModel and waits until
 * its feedInstance is set. Only then does it build the peel view model from that instance, the
 * same ServiceHolder, and interactors over a new database handle. The tests observe
 * feedInstanceData and, after revealSticker, wait for the surprise status to become REVEALED.
 */
package com.quaralio.consumer.watch

import app.database.DatabaseHolder
import app.net.api.CouponApi
import app.net.api.SurpriseService
import app.surprise2.ServiceHolder
import app.surprise2.SurpriseViewModel
import com.quaralio.consumer.io.model.Attachment
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.Reaction
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.io.model.SurpriseStatus
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.ui.video.send.SendSurpriseInteractorImpl
import com.quaralio.consumer.ui.view_surprise.getFeedInstance
import com.quaralio.consumer.ui.view_surprise.peel.PeelSurpriseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A received surprise is peeled: the reveal goes to the server and the surprise shows revealed. */
@RunWith(RobolectricTestRunner::class)
class PeelSurpriseTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * The peel view model takes a loaded FeedInstance at construction, so loading must finish
     * before it is built. Calling this twice for one id gives two separate view models over the
     * same server record.
     */
    private fun peel(backend: ConsumerBackend, feedId: Int): PeelSurpriseViewModel {
        val holder = ServiceHolder(backend.api<SurpriseService>(), backend.preferences)
        val opened = SurpriseViewModel(feedId, holder)
        onMain { opened.getFeedInstance() }
        waitFor("the surprise") { opened.feedInstance.value != null }
        val database = DatabaseHolder(backend.context).database
        return PeelSurpriseViewModel(opened.feedInstance.value!!, holder, RecordVideoInteractor(backend.context, database, backend.preferences),
            SendSurpriseInteractorImpl(backend.context, database.surpriseDraftDao(), database.draftDao(), backend.api<CouponApi>(), backend.preferences))
    }

    @Test
    fun aPeeledSurpriseIsRevealedOnceAndPeelingStops() {
        // Each test creates a new surprise and takes its feed_instance_id from the JSON reply.
        val feedId = surpriseForDario().getInt("feed_instance_id")
        val backend = ConsumerBackend()
        val viewModel = peel(backend, feedId)
        var feed: FeedInstance? = null
        viewModel.feedInstanceData.observeForever { feed = it }

        viewModel.revealSticker()
        waitFor("the surprise revealed") { feed?.surprise?.status == SurpriseStatus.REVEALED }

        assertFalse(viewModel.isPeelEnabled)

        // the server refuses a second reveal: a screen opened again keeps peeling on
        val again = peel(backend, feedId)
        // The value returned by revealSticker exposes isCompleted. Waiting on that is how the
        // refused call is awaited, since the test then checks the peel flag rather than a status
        // change.
        val refused = again.revealSticker()
        waitFor("the server's answer") { refused.isCompleted }
        assertTrue(again.isPeelEnabled)
    }

    @Test
    fun aReactionSentBeforeThePeelStaysOnTheRevealedSurprise() {
        val feedId = surpriseForDario().getInt("feed_instance_id")
        val viewModel = peel(ConsumerBackend(), feedId)
        var feed: FeedInstance? = null
        viewModel.feedInstanceData.observeForever { feed = it }
        val reaction = Reaction(1, Attachment(1, "https://backend.example/media/reaction.mp4", "https://backend.example/media/reaction.jpg", null, null, null), ShareType.DIRECT)
        // The reaction is set, and seen on the surprise, before the reveal, so the final check
        // shows the revealed instance still carries it.
        viewModel.setReactionExist(reaction)
        waitFor("the reaction on the surprise") { feed?.surprise?.reaction == reaction }

        viewModel.revealSticker()
        waitFor("the surprise revealed") { feed?.surprise?.status == SurpriseStatus.REVEALED }

        assertEquals(reaction, feed!!.surprise!!.reaction)
    }
}
