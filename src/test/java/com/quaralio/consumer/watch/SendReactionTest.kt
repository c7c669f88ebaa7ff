/*
 * Sends a recorded reaction to a new surprise through UploadReactionViewModel. It checks the
 * uploaded result, the answered surprise id, the progress trail and the draft store. A reaction
 * draft is first created with RecordVideoInteractor under a known id and confirmed present.
 * sendReaction then gets that draft id, the surprise id, a clip file name and the share type key.
 * Three LiveData observers collect the uploaded reaction, the surprise id and every progress value
 * for the assertions.
 */
package com.quaralio.consumer.watch

import app.database.DatabaseHolder
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import app.net.api.SurpriseService
import app.net.api.SurpriseReactionApi
import app.reactions.view.ReactionServiceHolder
import com.quaralio.consumer.io.model.Reaction
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.ui.view_surprise.UploadReactionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A recorded reaction is sent to the surprise it answers, and its draft is dropped. */
@RunWith(RobolectricTestRunner::class)
class SendReactionTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aRecordedReactionIsSentToItsSurpriseAndItsDraftDropped() {
        val surprise = surpriseForDario()
        val surpriseId = surprise.getInt("id")
        val backend = ConsumerBackend()
        val interactor = RecordVideoInteractor(backend.context, DatabaseHolder(backend.context).database, backend.preferences)
        val global = LocalFeedInstanceRegistry()
        val feed = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences,
            FavoriteDataSource(backend.api()), global, FavoriteAwareRegistry(global))
        val viewModel = UploadReactionViewModel(backend.context, interactor, feed, ReactionServiceHolder(backend.api<SurpriseReactionApi>()))
        // The sender comes from the surprise's own feed instance, so the draft records who sent
        // the surprise being answered.
        val sender = onMain { backend.api<SurpriseService>().getFeedInstance(surprise.getInt("feed_instance_id")) }.sender
        onMain { interactor.createNewReactionDraft("reaction-1", surpriseId, sender, ShareType.ALL) }
        assertTrue(onMain { interactor.getDraftsWithData() }.any { it.draft.id == "reaction-1" })
        var reaction: Reaction? = null
        var answered: Int? = null
        val progress = mutableListOf<Int>()
        viewModel.uploadedReaction.observeForever { if (it != null) reaction = it }
        viewModel.surpriseId.observeForever { if (it != null) answered = it }
        // Every emitted progress value is appended, not just the last one, so the expected trail
        // 0, 100, 0 checks the order of the updates.
        viewModel.progress.observeForever { progress += it }

        onMain { viewModel.sendReaction("reaction-1", surpriseId, "seed-clip-1.mp4", ShareType.ALL.key, null) }
        untilDone { reaction != null }

        assertEquals(surpriseId, answered)
        assertEquals(ShareType.ALL, reaction!!.shareType)
        assertEquals(listOf(0, 100, 0), progress)
        // The same draft id is looked up again, and it must no longer be there after the send.
        assertTrue(onMain { interactor.getDraftsWithData() }.none { it.draft.id == "reaction-1" })
    }
}
