/*
 * Builds the surprise-day main screen model on one signed-in session, after a nomination is
 * created and then approved through the API so that the recipient has a box to open.
 * openScreenWithABoxFor wires the data source and interactors from that session, attaches
 * observers and waits until a box with an id is listed. Each test then calls revealSurpriseBox on
 * that box. One test checks the sticker-streak result and that the box leaves the list. The other
 * opens the box through the API first and checks the error text the model posts.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import api.request.CreateNominationRequest
import api.request.ManagerSurpriseBoxApproveRequestBody
import app.feed.usecase.PagedResultSourceImpl
import app.network.api.NominationApi
import app.network.api.SurpriseBoxApi
import app.network.api.SurpriseBoxManagerApi
import app.surprise.animation.StickerStreaksViewModel
import com.quaralio.lite_android.data_source.DorvoRaDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.dorvora.GetRecentNominationsInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetRecentWinnersInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetSurpriseBoxesInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.RevealSurpriseBoxInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Surprise day's main screen model: Ben opens the box that Cleo's approved nomination gave him. */
@RunWith(RobolectricTestRunner::class)
class DorvoRaMainViewModelTest {
    /**
     * The modules are loaded in init, so they are in place before either test builds its sessions
     * and model.
     */
    init {
        loadKoinModules(allModules)
    }

    private fun openScreenWithABoxFor(ben: String): DorvoRaMainViewModel {
        // The approval below needs the id this call returns, so the nomination must be created
        // first.
        val nomination = LiteFeedSession("cleo@northwind.example").api<NominationApi>().let {
            runBlocking { it.createNomination(CreateNominationRequest(listOf(2L), false, emptyList(), "Thanks for the rescue", emptyList(), null, null)) }
        }
        LiteFeedSession("ava@northwind.example").api<SurpriseBoxManagerApi>().let {
            // A second account approves the nomination with 20 in the request body. The !! fails
            // the test here if the created nomination came back without an id.
            runBlocking { it.approveSurpriseBox(nomination.id!!, ManagerSurpriseBoxApproveRequestBody(20)) }
        }
        val session = LiteFeedSession(ben)
        // The data source, the interactors and the paged source all take their API, preferences,
        // Gson and repositories from the recipient's session, so the model sees that user's boxes.
        val source = DorvoRaDataSourceImpl(session.api<SurpriseBoxApi>(), session.preferences, session.gson)
        val viewModel = DorvoRaMainViewModel(PagedResultSourceImpl(session.feedRepository), GetSurpriseBoxesInteractorImpl(source),
            RevealSurpriseBoxInteractorImpl(source, session.profileRepository), GetRecentWinnersInteractorImpl(source),
            GetRecentNominationsInteractorImpl(source), SurpriseAnimationProviderImpl(RuntimeEnvironment.getApplication()))
        // Empty forever-observers keep both LiveData active for the whole test, so their values
        // can be polled in the waits below.
        viewModel.surpriseBoxes.observeForever { }
        viewModel.errorMessagesLiveData.observeForever { }
        // Entries whose id is null are not counted, so the wait ends only when at least one real
        // box is listed, not when the list is merely non-empty.
        awaitMain { viewModel.surpriseBoxes.value?.any { it.id != null } == true }
        return viewModel
    }

    @Test
    fun openingABoxShowsItsStickerStreakAndTakesItOffTheShelf() {
        val viewModel = openScreenWithABoxFor("ben@northwind.example")
        val box = viewModel.surpriseBoxes.value!!.first { it.id != null }
        // The cast throws if the model's navigator is not the streaks model, which fails the test
        // before anything is revealed.
        val streaks = (viewModel.navigator as StickerStreaksViewModel).streaks
        streaks.observeForever { }

        viewModel.revealSurpriseBox(box)
        awaitMain { streaks.value != null }

        // The revealed box must be the last sticker in the streak list, and the next line requires
        // that no entry with its id is left on the shelf.
        assertEquals(box.id, streaks.value!!.usersStickers!!.last().surpriseBox!!.id)
        assertFalse(viewModel.surpriseBoxes.value!!.any { it.id == box.id })
    }

    @Test
    fun aBoxOpenedElsewhereShowsTheServersReason() {
        val viewModel = openScreenWithABoxFor("ben@northwind.example")
        val box = viewModel.surpriseBoxes.value!!.first { it.id != null }
        // Opening the same box directly through the API first makes the model's own reveal below
        // fail on the server.
        LiteFeedSession("ben@northwind.example").api<SurpriseBoxApi>().let { runBlocking { it.revealSurpriseBox(box.id!!) } }

        viewModel.revealSurpriseBox(box)
        awaitMain { viewModel.errorMessagesLiveData.value != null }
        // The server's message text is expected in errorMessagesLiveData exactly as shown here.
        assertEquals("This surprise box is already open", viewModel.errorMessagesLiveData.value)
    }
}
