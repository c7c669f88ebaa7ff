package com.quaralio.lite_android.ui.feed

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.request.PostRequest
import app.lite.core.repository.deeplink.DeepLink
import app.network.api.PostApi
import com.quaralio.R
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.auth.AuthFragment
import com.quaralio.lite_android.ui.auth.handleDeepLink
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment
import com.quaralio.lite_android.ui.feed.likes_list.LikesListBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 1-4 through the screens: signed in, LiteActivity opens on the feed tab, which shows a
 * teammate's new post, liked from its row, whose likes count lists the liker; a tap opens its
 * details, where a comment reaches the server.
 * A shared event's link (job 2) opens its details through the bootstrapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class FeedScreenTest {

    @Test
    fun theFeedShowsATeammatesPostWhichIsLikedOpenedAndCommented() {
        val ava = LiteFeedSession("ava@northwind.example")
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Lunch at noon")) }
        val ben = LiteFeedSession("ben@northwind.example") // the app's saved session is Ben's
        val eventId = runBlocking { ben.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }.id

        val activity = LiteScreens.start().get()
        LiteScreens.await { activity.findViewById<RecyclerView?>(R.id.rvFeed)?.let { row(it, "Lunch at noon") } != null }
        row(activity.findViewById(R.id.rvFeed), "Lunch at noon")!!.findViewById<View>(R.id.tvLike).performClick()
        LiteScreens.await { runBlocking { ben.feedRepository.refreshEvent(eventId) }.liked }
        row(activity.findViewById(R.id.rvFeed), "Lunch at noon")!!.findViewById<View>(R.id.llLikeCount).performClick()
        LiteScreens.await { likes(activity)?.view?.let { shows(it, "Ben Okafor") } == true }
        likes(activity)!!.dismiss()

        row(activity.findViewById(R.id.rvFeed), "Lunch at noon")!!.performClick()
        LiteScreens.await { details(activity)?.view?.let { row(it.findViewById(R.id.rvDetails), "Lunch at noon") } != null }
        val details = details(activity)!!.requireView()

        details.findViewById<TextView>(R.id.etComment).apply { setText("See you there") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        LiteScreens.await { runBlocking { ben.feedRepository.refreshEvent(eventId) }.commentsCount == 1 }
        LiteScreens.await { shows(details.findViewById(R.id.rvDetails), "See you there") }
    }

    @Test
    fun aSharedEventsLinkOpensItsDetails() {
        val ava = LiteFeedSession("ava@northwind.example")
        val post = runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Demo at four")) }
        val eventId = runBlocking { ava.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }.id

        val activity = LiteScreens.start().get()
        LiteScreens.fragments(activity).filterIsInstance<AuthFragment>().first().viewModel.handleDeepLink(DeepLink.SharingEventDeepLink(eventId))
        LiteScreens.await { details(activity)?.view?.let { row(it.findViewById(R.id.rvDetails), "Demo at four") } != null }
    }

    private fun likes(activity: LiteActivity) =
        LiteScreens.fragments(activity).filterIsInstance<LikesListBottomSheet>().firstOrNull()

    private fun details(activity: LiteActivity) =
        LiteScreens.fragments(activity).filterIsInstance<FeedDetailsFragment>().firstOrNull { it.view != null }

    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
