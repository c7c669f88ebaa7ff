/*
 * Drives the edit-nomination view model against a live session. A nomination is created through
 * the API, read back from the feed repository and handed to the view model together with an
 * interactor built from the same session's data sources. onRetryClicked acts as back. With the
 * prefilled text unchanged it yields BackToStartCommand, and once the text differs it routes to
 * the discard-post action. Submit is then checked by waiting for the navigator's close event and
 * rereading the stored message.
 */
package com.quaralio.lite_android.ui.nomination.edit

import api.request.CreateNominationRequest
import app.dialog.confirm.NavigationCommand
import app.network.api.NominationApi
import com.quaralio.R
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.CategoriesDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.nominations.NominateInteractorImpl
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner

/** Editing one's nomination from the feed: a changed message asks before it is dropped, and a saved one reaches the server. */
@RunWith(RobolectricTestRunner::class)
class EditNominationViewModelImplTest {

    @Test
    fun anEditedMessageAsksBeforeItIsDroppedAndASavedOneReachesTheServer() {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val ava = LiteFeedSession("ava@northwind.example")
        // The returned id is the only link to the same nomination among the feed events, and the
        // !! fails the test if the server returns none.
        val id = runBlocking {
            ava.api<NominationApi>().createNomination(CreateNominationRequest(listOf(2L), false, emptyList(), "Nice pairing", listOf(1L), null, null)).id!!
        }
        // Each call refetches every event, so after submit it reads the stored message rather than
        // the instance given to the view model; single throws if zero or several nomination events
        // match the id.
        fun nomination() = runBlocking { ava.feedRepository.getAllEvents() }.filterIsInstance<FeedEventNomination>().single { it.parent.id == id }
        val viewModel = EditNominationViewModelImpl(nomination(),
            NominateInteractorImpl(CategoriesDataSourceImpl(ava.api(), ava.api()), AppConfigDataSourceImpl(ava.api(), ava.preferences)))

        // The sheet fills the field first; only what is typed after that counts as a change.
        viewModel.onTextChanged("Nice pairing", emptySet())
        viewModel.editing = true
        viewModel.onRetryClicked()
        assertTrue(viewModel.navigationEvents.value is NavigationCommand.BackToStartCommand)
        viewModel.onTextChanged("Nice pairing, Ben", emptySet())
        viewModel.onRetryClicked()
        assertEquals(R.id.action_editNominationDialog_to_discardPost,
            (viewModel.navigationEvents.value as NavigationCommand.ToDirectionCommand).direction.actionId)

        // observeForever needs no lifecycle owner; the flag flips on the first close event, which
        // awaitMain polls for before the server state is read.
        var saved = false
        viewModel.navigator.closeEvent.observeForever { saved = true }
        viewModel.onSubmitClicked()
        awaitMain { saved }
        // Reading through the feed repository again makes the check cover the round trip to the
        // server, not view-model state.
        assertEquals("Nice pairing, Ben", nomination().parent.message)
    }
}
