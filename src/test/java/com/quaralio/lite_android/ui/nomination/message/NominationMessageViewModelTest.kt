/*
 * Builds the message-step view model from a session's app-config data source and video-draft DAO.
 * It checks that requested prize values arrive from the server as 10, 25 and 50, and that
 * sendVisible follows messageText: false for whitespace-only text, true once real text is set.
 */
package com.quaralio.lite_android.ui.nomination.message

import androidx.lifecycle.MutableLiveData
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.nominations.GetPrizeValuesInteractorImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The message step of a nomination: the server's prize values to pick from; send shows only with a message. */
@RunWith(RobolectricTestRunner::class)
class NominationMessageViewModelTest {

    @Test
    fun thePrizeValuesComeFromTheServerAndSendWaitsForAMessage() {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val ava = LiteFeedSession("ava@northwind.example")
        val settings = AppConfigDataSourceImpl(ava.api(), ava.preferences)
        // One settings data source feeds both the prize-values interactor and the video
        // interactor; the first argument is a fixed MutableLiveData(false).
        val viewModel = NominationMessageViewModel(MutableLiveData(false), GetPrizeValuesInteractorImpl(settings),
            RecordVideoInteractor(RuntimeEnvironment.getApplication(), ava.database.recordVideoDraftDao(), settings), ava.profileRepository)

        viewModel.requestPrizeValues()
        awaitMain { viewModel.prizeValues.value != null }
        assertEquals(listOf(10, 25, 50), viewModel.prizeValues.value!!.map { it.value })

        // The observer keeps sendVisible active, so each messageText assignment below updates it
        // before the assertion reads it.
        viewModel.sendVisible.observeForever { }
        // Whitespace alone counts as no message.
        viewModel.messageText.value = "  "
        assertEquals(false, viewModel.sendVisible.value)
        viewModel.messageText.value = "Thanks for the demo"
        assertEquals(true, viewModel.sendVisible.value)
    }
}
