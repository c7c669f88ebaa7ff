/*
 * Two signed-in sessions set up the data through the server's APIs: the first creates a post, and
 * the second finds that post's feed event, likes it and builds the likes view model over its own
 * feed repository. The test then waits on the main thread for the liked users and checks that
 * there is one like from the second user alone.
 */
package com.quaralio.lite_android.ui.feed.likes_list

import api.request.PostRequest
import app.feed.likes.args.LikesListViewModelImpl
import app.feed.usecase.FeedListLoader
import app.feed.usecase.FeedListUseCase
import app.network.api.FeedApi
import app.network.api.PostApi
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The likes sheet's view model, with the loaders likesListModule gives it, lists who liked an event. */
@RunWith(RobolectricTestRunner::class)
class LikesListTest {

    @Test
    fun theSheetListsWhoLikedAnEvent() {
        val ava = LiteFeedSession("ava@northwind.example")
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Team lunch")) }
        val ben = LiteFeedSession("ben@northwind.example")
        // first throws if the second session's feed has no post event whose parent is the new
        // post, so the test fails here rather than at the assertions.
        val event = runBlocking { ben.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }
        runBlocking { ben.api<FeedApi>().likeEvent(event.id) }

        val model = LikesListModel(event.id, 1, LikesType.EVENT)
        val viewModel = LikesListViewModelImpl(model, FeedListLoader(ben.feedRepository), FeedListUseCase(ben.feedRepository))
        // The liked users arrive later through LiveData, so the checks below wait until its value
        // is set.
        awaitMain { viewModel.getLikedUsers().value != null }

        assertEquals(1, viewModel.likesCount.get())
        // The !! holds because awaitMain returned only once this value was non-null.
        assertEquals(listOf("Ben Okafor"), viewModel.getLikedUsers().value!!.map { it.userFullName })
    }
}
