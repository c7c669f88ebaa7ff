/*
 * Runs the likes sheet's view model against the feed repository of a LiteFeedSession and waits on
 * the main looper until its liked-users value arrives. Event 1 is fetched first so that its like
 * count and liked flag can be compared with what the view model exposes.
 */
package app.feed.likes.args

import app.feed.usecase.FeedListLoader
import app.feed.usecase.FeedListUseCase
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.feed.likes_list.LikesListModel
import com.quaralio.lite_android.ui.feed.likes_list.LikesType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Who liked: the likes sheet's view model loads the event's likers through the feed repository. */
@RunWith(RobolectricTestRunner::class)
class LikesListViewModelTest {

    @Test
    fun theLikesSheetListsWhoLikedTheEvent() {
        val ben = LiteFeedSession("ben@northwind.example")
        // The event's current like count seeds the LikesListModel, and likesCount is later checked
        // against the same number.
        val liked = runBlocking { ben.feedRepository.getEvent(1) }
        try {
            val viewModel = LikesListViewModelImpl(LikesListModel(1, liked.likesCount, LikesType.EVENT),
                FeedListLoader(ben.feedRepository), FeedListUseCase(ben.feedRepository))

            // Loading is asynchronous; awaitMain returns once the live value is no longer null.
            awaitMain { viewModel.getLikedUsers().value != null }

            assertTrue(liked.liked)
            assertTrue(viewModel.getLikedUsers().value!!.any { it.userFullName == "Ben Okafor" })
            assertEquals(liked.likesCount, viewModel.likesCount.get())
        } finally {
            // This fetch sits in finally, so it runs whether or not the assertions pass.
            runBlocking { ben.feedRepository.getEvent(1) }
        }
    }
}
