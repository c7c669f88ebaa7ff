/*
 * Checks that the delete dialog's view model removes one's own post. ava posts, and the model is
 * built for that post's event. After the delete runs, the model's observed entity id matches the
 * event, and the feed no longer lists it.
 */
package com.quaralio.lite_android.ui.feed.delete_edit.delete_post

import api.request.PostRequest
import app.feed.usecase.ReactionRemover
import app.network.api.PostApi
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.interactors.feed.DeletePostFromServerInteractorImpl
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delete one's own post: the delete dialog's view model deletes it on the server and reports its event id. */
@RunWith(RobolectricTestRunner::class)
class DeletePostViewModelTest {

    @Test
    fun deletingAPostRemovesItsEventFromTheFeed() {
        val ava = LiteFeedSession("ava@northwind.example")
        val posts = PostDataSourceImpl(ava.api<PostApi>())
        val event = runBlocking {
            val post = posts.createPost(PostRequest(null, null, null, null, null, "Short-lived post"))
            ava.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id }
        }
        // A post never reaches the reaction remover.
        val reactions = object : ReactionRemover {
            // error throws IllegalStateException, so the test fails if the model takes the
            // reaction path.
            override suspend fun removeReaction(id: Long) = error("not a reaction")
        }
        val viewModel = DeletePostViewModelImpl(event, DeletePostFromServerInteractorImpl(posts), reactions)
        var deletedId: Long? = null
        viewModel.observeEntityId().observeForever { deletedId = it }

        // onRetry starts the server delete, and the deleted id reaches deletedId through the
        // observer above.
        viewModel.onRetry()
        awaitMain { deletedId != null }

        assertEquals(event.id, deletedId)
        // Read again through the repository after the delete, the feed has no event with that id.
        assertTrue(runBlocking { ava.feedRepository.getAllEvents() }.none { it.id == event.id })
    }
}
