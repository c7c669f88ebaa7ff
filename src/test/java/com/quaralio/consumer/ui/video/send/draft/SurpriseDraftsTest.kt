/*
 * Checks the drafts list. After Koin starts with the signed-in, send and drafts modules, a draft
 * row and its upload state are stored. SurpriseViewModel lists nothing until
 * CustomizeSurpriseViewModel.saveToDraft keeps the draft. The list then shows a "Today" section
 * header followed by the draft. deleteDraft empties the list and removes the row from ItemDao.
 */
package com.quaralio.consumer.ui.video.send.draft

import app.database.dao.ItemDao
import app.draft.Draft
import app.draft.SurpriseDraft
import app.hashtag.span.MentionParser
import app.hashtag.span.MentionTextParser
import app.surprise.draft.SurpriseViewModel
import app.surprise.draft.model.DraftHolder
import com.quaralio.consumer.di.sendSurpriseModule
import com.quaralio.consumer.di.surpriseDraftModule
import com.quaralio.consumer.ui.video.send.SendTestSupport
import com.quaralio.consumer.ui.video.send.SendTestSupport.awaitMain
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseViewModel
import com.quaralio.consumer.watch.onMain
import d.a.b.a.a.videocover.VideoCoverRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The drafts list: a draft kept from the customize screen, listed under its day until it is deleted. */
@RunWith(RobolectricTestRunner::class)
class SurpriseDraftsTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aKeptDraftIsListedUnderTodayUntilItIsDeleted() {
        stopKoin(); startKoin { modules(SendTestSupport.signedInModule(context), sendSurpriseModule, surpriseDraftModule, module {
            factory<MentionParser> { MentionTextParser("@") }
        }) }
        val koin = KoinContextHandler.get()
        // The framework's clock (DateUtils.isToday) set to the day the app's own Date() gives.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()))
        // A recorded video's draft, as the record screen leaves it: not yet among the drafts.
        onMain {
            // The 4 is the same value signedInModule stores as consumer_user_id.
            koin.get<ItemDao>().updateItem(Draft("kept", 4))
            // The upload state uses the same "kept" id as the row.
            koin.get<VideoCoverRepository>().saveState(SurpriseDraft.create("kept", "${context.cacheDir}/kept.mp4"))
        }
        val viewModel = koin.get<SurpriseViewModel>()
        var shown: List<DraftHolder>? = null
        viewModel.items.observeForever { shown = it }
        awaitMain { shown != null }
        // Before saveToDraft nothing is listed.
        assertEquals(0, shown!!.size)

        // The view model gets "kept" as its parameter, and its interactor is pointed at the same
        // draft before saving.
        koin.get<CustomizeSurpriseViewModel> { parametersOf("kept") }.apply { interactor.selectCover("kept") }.saveToDraft()

        // Two entries: the section header first, then the draft.
        awaitMain { shown?.size == 2 }
        assertEquals("Today", shown!![0].sectionName)
        assertEquals("kept", shown!![1].draft.id)

        viewModel.deleteDraft("kept")

        awaitMain { shown!!.isEmpty() }
        // The row itself is gone, not only hidden from the list.
        assertEquals(null, onMain { koin.get<ItemDao>().loadByKey("kept") })
    }
}
