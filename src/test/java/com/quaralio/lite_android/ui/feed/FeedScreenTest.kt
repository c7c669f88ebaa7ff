package com.quaralio.lite_android.ui.feed

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import api.request.CreateCommentRequestBody
import api.request.PostRequest
import app.databinding.FeedReactionsBinding
import app.databinding.ViewRepliesBinding
import app.network.api.PostApi
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.R
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.lite_android.commonToMainProject.share.ShareFragment
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventPrize
import com.quaralio.lite_android.io.model.feed.FeedEventReaction
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.call
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.grid
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.hold
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.newOwner
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.textView
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import app.feed.click.FeedItem
import app.feed.comment.FeedComment
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.create_post.CreatePostBottomSheet
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListBottomSheet
import com.quaralio.lite_android.ui.feed.delete_edit.DeleteEditBottomSheet
import com.quaralio.lite_android.ui.feed.delete_edit.delete_post.DeletePostDialog
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment
import com.quaralio.lite_android.ui.feed.likes_list.LikesListBottomSheet
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Through the screens: signed in, LiteActivity opens on the feed tab, which shows a
 * teammate's new post, liked from its row, whose likes count lists the liker; a tap opens its
 * details, where a comment reaches the server.
 * A shared event's link, tapped outside the app, opens its details through the bootstrapper, where a
 * like and then an unlike reach the server as the heart and count show them; closed, they leave the feed.
 * A post's author, by name, opens their profile. A comment is answered
 * from the row's comments sheet; one's own post is deleted, or edited in the create-post
 * sheet, from its row's more menu; a row's share button hands the event's link to Android.
 * A won prize's row names it and a nomination's row shows its message; the prize's rate row rates it
 * on the server and thanks for it, as the carousel of two prizes waiting does for one of them; the
 * nomination's heart likes it, its Comment opens its comments sheet, and its row, touched on its time, opens its details.
 * Deleting a post closes the more menu's sheet. A post opens from a tap on its text; a won prize's row, tapped
 * on its name, opens its details, where its first comment reaches the server and shows once; a reaction's row opens its details.
 * A post commented in its row's comments sheet, before the sheet's first page came, keeps its comments listed and
 * counted as the server has them, and opens its details from its text after; one commented there and closed from its
 * close control before that page came keeps the comments on the server and in its row's count.
 * Rows touched as the feed draws them anew for a prize's rate row that comes in above them act on what they show: a
 * post's or a reaction's video plays, and a nomination's row opens its details.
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

        val feedEdges = actionEdges(row(activity.findViewById(R.id.rvFeed), "Lunch at noon")!!)
        touch { row(activity.findViewById(R.id.rvFeed), "Lunch at noon")?.let { textView(it, "Lunch at noon") } } // the post's text
        LiteScreens.await { details(activity)?.view?.let { row(it.findViewById(R.id.rvDetails), "Lunch at noon") } != null }
        val details = details(activity)!!.requireView()
        // its heart and Share sit in as the feed row's do, its text in line with its heart
        val event = row(details.findViewById(R.id.rvDetails), "Lunch at noon")!!
        assertEquals(feedEdges, actionEdges(event))
        assertEquals(feedEdges.first, IntArray(2).also(textView(event, "Lunch at noon")!!::getLocationOnScreen)[0])
        // the details fill the screen: the post under its author, its Comment button in sight (it opens the keyboard)
        assertTrue(details.findViewById<View>(R.id.vHeader).isShown && shows(details.findViewById(R.id.vHeader), "Ava Lindqvist"))
        tapShown(row(details.findViewById(R.id.rvDetails), "Lunch at noon")!!.findViewById(R.id.tvComment))

        details.findViewById<TextView>(R.id.etComment).apply { setText("See you there") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        LiteScreens.await { runBlocking { ben.feedRepository.refreshEvent(eventId) }.commentsCount == 1 }
        LiteScreens.await { shows(details.findViewById(R.id.rvDetails), "See you there") }
    }

    @Test
    fun aSharedEventsLinkOpensItsDetails() {
        val ava = LiteFeedSession("ava@northwind.example")
        val eventId = post(ava, "Demo at four")

        // the link that the share button hands out, tapped outside the app: Android gives it to LiteActivity
        val tapped = Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.example/sharing/event/$eventId")).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(LiteActivity::class.java.name), app.packageManager.queryIntentActivities(tapped, 0).map { it.activityInfo.name })
        val activity = LiteScreens.start(tapped.setClass(app, LiteActivity::class.java)).get()
        LiteScreens.await { details(activity)?.view?.let { row(it.findViewById(R.id.rvDetails), "Demo at four") } != null }

        // a like and then an unlike from the details reach the server, and the heart and the count shown follow it
        val event = { row(details(activity)!!.requireView().findViewById(R.id.rvDetails), "Demo at four")!! }
        for (liked in listOf(true, false)) {
            tapShown(event().findViewById(R.id.tvLike))
            LiteScreens.await {
                val onServer = runBlocking { ava.feedRepository.refreshEvent(eventId) }
                val heart = shadowOf(event().findViewById<ImageView>(R.id.ivPostLike).drawable).createdFromResId
                onServer.liked == liked && onServer.likesCount == (if (liked) 1 else 0) &&
                    heart == (if (liked) R.drawable.lite_heart_47 else R.drawable.lite_ic_like_grey) &&
                    event().findViewById<View>(R.id.llLikeCount).isShown == liked && (!liked || shows(event().findViewById(R.id.llLikeCount), "1"))
            }
        }

        // closed with the back key, the details leave the feed on the screen, not their loader's blank page
        val sheet = details(activity)!!.requireDialog().window!!.decorView
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { sheet.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        LiteScreens.await { details(activity) == null && activity.findViewById<View?>(R.id.rvFeed)?.isShown == true }
    }

    /** A teammate's post made while the feed shows comes in when the user pulls the feed down, and the ring then leaves. */
    @Test
    fun aPullBringsInATeammatesNewPost() {
        val ava = LiteFeedSession("ava@northwind.example")
        LiteFeedSession("ben@northwind.example")
        val activity = LiteScreens.start().get()
        val feed = { activity.findViewById<RecyclerView?>(R.id.rvFeed) }
        LiteScreens.await { feed() != null }
        // the first load answers within the ring's 300 ms slide-in, as on a fast network (the looper runs, its clock
        // stands); the ring then leaves, the list back at the top of its layout
        val model = LiteScreens.fragments(activity).filterIsInstance<FeedFragment>().single().viewModel
        LiteFeedSession.awaitMain { model.feedItems.value?.any { it is FeedEventPost } == true && model.refreshing.value == false }
        repeat(20) { LiteScreens.run() } // a second of frames: the ring slides in and out
        assertEquals(0, feed()!!.top)
        runBlocking { PostDataSourceImpl(ava.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, "Cake in the kitchen")) }
        assertTrue(row(feed()!!, "Cake in the kitchen") == null)

        // a finger pulls the list down from its top: down, a move every frame, up
        val at = IntArray(2).also { feed()!!.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) = activity.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(),
            action, at[0] + feed()!!.width / 2f, at[1] + 40f + dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..20) { LiteScreens.run(16); touch(MotionEvent.ACTION_MOVE, step * 20f) }
        touch(MotionEvent.ACTION_UP, 400f)
        LiteScreens.await { row(feed()!!, "Cake in the kitchen") != null && feed()!!.top == 0 }
    }

    @Test
    fun aPostsAuthorOpensTheirProfile() {
        post(LiteFeedSession("ava@northwind.example"), "Coffee at three")
        LiteFeedSession("ben@northwind.example")

        val activity = feedShowing("Coffee at three")
        tapShown(row(activity.findViewById(R.id.rvFeed), "Coffee at three")!!.findViewById<TextView>(R.id.tvHeader))
        LiteScreens.await { sheet<UserProfileFragment>(activity)?.view?.let { it.isShown && shows(it, "Ava Lindqvist") } == true }
    }

    @Test
    fun aCommentIsAnsweredFromTheRowsCommentsSheet() {
        val ava = LiteFeedSession("ava@northwind.example")
        val eventId = post(ava, "Team lunch")
        val comment = runBlocking { ava.feedRepository.createPost(eventId, CreateCommentRequestBody("Pizza?", null)) }
        val ben = LiteFeedSession("ben@northwind.example")

        val activity = feedShowing("Team lunch")
        row(activity.findViewById(R.id.rvFeed), "Team lunch")!!.findViewById<View>(R.id.tvComment).performClick()
        LiteScreens.await { sheet<CommentsListBottomSheet>(activity)?.view?.let { row(it.findViewById(R.id.rvComments), "Pizza?") } != null }
        val comments = sheet<CommentsListBottomSheet>(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvComments)
        row(comments, "Pizza?")!!.performClick() // answer this comment
        val replies = "POST /api/v1/comments/${comment.id}/replies"
        hold(replies)
        sheet<CommentsListBottomSheet>(activity)!!.requireView().findViewById<TextView>(R.id.etComment)
            .apply { setText("Yes please") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The comment counts its reply at once; its replies row, tapped while the reply is still sent, shows it once sent
        touch { row(comments, "View 1 replies")?.let { textView(it, "View 1 replies") } }
        LiteScreens.await { replies in hold(replies) }
        repeat(20) { LiteScreens.run(16); Thread.sleep(50) } // frames, as it is sent
        hold()
        LiteScreens.await { runBlocking { ben.feedRepository.getReactions(comment.id, null) }.any { it.feedMessage.message.toString() == "Yes please" } }
        LiteScreens.await { shows(comments, "Yes please") }
        // expanded, the replies hide again from their row's "Hide replies"
        val hide = { (0 until comments.childCount).mapNotNull { (DataBindingUtil.getBinding<ViewDataBinding>(comments.getChildAt(it)) as? ViewRepliesBinding)?.expandedLayout }.firstOrNull { it.isShown } }
        LiteScreens.await { hide() != null }
        tapShown(hide()!!)
        LiteScreens.await { !shows(comments, "Yes please") }
    }

    @Test
    fun aPostCommentedInItsRowsCommentsSheetOpensItsDetailsFromItsText() {
        val ava = LiteFeedSession("ava@northwind.example")
        val eventId = post(ava, "Book club")
        runBlocking { ava.feedRepository.createPost(eventId, CreateCommentRequestBody("Which book?", null)) }
        val ben = LiteFeedSession("ben@northwind.example")

        val activity = feedShowing("Book club")
        val feed = activity.findViewById<RecyclerView>(R.id.rvFeed)
        // the comment is sent before the sheet's first page has come; the page is answered first, the comment after
        val comments = "/api/v1/events/$eventId/comments"
        hold("GET $comments", "POST $comments")
        tapShown(row(feed, "Book club")!!.findViewById(R.id.tvComment))
        LiteScreens.await { sheet<CommentsListBottomSheet>(activity)?.view?.isShown == true && "GET $comments" in hold("GET $comments", "POST $comments") }
        sheet<CommentsListBottomSheet>(activity)!!.requireView().findViewById<TextView>(R.id.etComment)
            .apply { setText("Dune") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        LiteScreens.await { "GET $comments" !in hold("POST $comments") && "POST $comments" in hold("POST $comments") }
        hold()
        LiteScreens.await { runBlocking { ben.feedRepository.refreshEvent(eventId) }.commentsCount == 2 }
        // the sheet lists the server's comments, each once, the sent one as the server answered it (not its placeholder)
        val onServer = runBlocking { ben.feedRepository.getPostsPage(eventId, null, 25) }.map { it.feedMessage.message.toString() }.sorted()
        val listed = { (sheet<CommentsListBottomSheet>(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvComments).adapter as FeedDetailsAdapter)
            .currentList.filterIsInstance<FeedComment>().filter { it.id != -1L }.map { it.feedMessage.message.toString() }.sorted() }
        LiteScreens.await { listed() == onServer }
        val sheet = sheet<CommentsListBottomSheet>(activity)!!.requireDialog().window!!.decorView
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { sheet.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        LiteScreens.await { sheet<CommentsListBottomSheet>(activity) == null }
        // the row counts the comment the sheet sent
        LiteScreens.await { row(feed, "Book club")?.findViewById<TextView>(R.id.tvCommentsCount)?.let { it.isShown && it.text.toString() == "2 comments" } == true }

        touch { row(feed, "Book club")?.let { textView(it, "Book club") } } // the post's text
        LiteScreens.await { details(activity)?.view?.findViewById<RecyclerView>(R.id.rvDetails)?.let { row(it, "Book club") != null && row(it, "Dune") != null } == true }
        assertTrue(shows(details(activity)!!.requireView().findViewById(R.id.vHeader), "Ava Lindqvist"))
    }

    @Test
    fun aCommentSentAsTheRowsCommentsSheetIsClosedBeforeItsFirstPageReachesTheServerAndTheRowsCount() {
        val ava = LiteFeedSession("ava@northwind.example")
        val eventId = post(ava, "Passport renewal")
        runBlocking { ava.feedRepository.createPost(eventId, CreateCommentRequestBody("Done yet?", null)) }
        val ben = LiteFeedSession("ben@northwind.example")

        val activity = feedShowing("Passport renewal")
        val feed = activity.findViewById<RecyclerView>(R.id.rvFeed)
        // two comments are sent, and the sheet closed from its close control, while the sheet's first page is held
        val page = "GET /api/v1/events/$eventId/comments"
        hold(page)
        tapShown(row(feed, "Passport renewal")!!.findViewById(R.id.tvComment))
        LiteScreens.await { sheet<CommentsListBottomSheet>(activity)?.view?.isShown == true && page in hold(page) }
        val sheet = sheet<CommentsListBottomSheet>(activity)!!.requireView()
        listOf("Renewed mine online this morning", "Took ten minutes").forEach {
            sheet.findViewById<TextView>(R.id.etComment).apply { setText(it) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        touch { sheet.findViewById(R.id.ivClose) }
        LiteScreens.await { sheet<CommentsListBottomSheet>(activity) == null }
        hold()
        LiteScreens.await { runBlocking { ben.feedRepository.refreshEvent(eventId) }.commentsCount == 3 }
        assertEquals(listOf("Done yet?", "Renewed mine online this morning", "Took ten minutes"),
            runBlocking { ben.feedRepository.getPostsPage(eventId, null, 25) }.map { it.feedMessage.message.toString() }.sorted())
        // the row counts them as the server does
        LiteScreens.await { row(feed, "Passport renewal")?.findViewById<TextView>(R.id.tvCommentsCount)?.let { it.isShown && it.text.toString() == "3 comments" } == true }
    }

    @Test
    fun onesOwnPostIsDeletedFromItsMoreMenu() {
        val ben = LiteFeedSession("ben@northwind.example")
        val eventId = post(ben, "Typo post")

        val activity = feedShowing("Typo post")
        row(activity.findViewById(R.id.rvFeed), "Typo post")!!.findViewById<View>(R.id.ivMore).performClick()
        LiteScreens.await { sheet<DeleteEditBottomSheet>(activity)?.view?.let { tap(it, "Delete") } == true }
        LiteScreens.await { sheet<DeletePostDialog>(activity)?.view != null && sheet<DeleteEditBottomSheet>(activity) == null } // the sheet closed
        LiteScreens.await { sheet<DeletePostDialog>(activity)?.view?.let { tap(it, "Delete") } == true }
        LiteScreens.await { runBlocking { ben.feedRepository.getAllEvents() }.none { it.id == eventId } }
        LiteScreens.await { row(activity.findViewById(R.id.rvFeed), "Typo post") == null }
    }

    @Test
    fun onesOwnPostIsEditedFromItsMoreMenu() {
        val ben = LiteFeedSession("ben@northwind.example")
        val eventId = post(ben, "Standup at nine")

        val activity = feedShowing("Standup at nine")
        row(activity.findViewById(R.id.rvFeed), "Standup at nine")!!.findViewById<View>(R.id.ivMore).performClick()
        LiteScreens.await { sheet<DeleteEditBottomSheet>(activity)?.view?.let { tap(it, "Edit") } == true }
        LiteScreens.await { sheet<CreatePostBottomSheet>(activity)?.view?.let {
            it.findViewById<TextView>(R.id.tvPositive).text == "Post" && shows(it, "Standup at nine") } == true }
        val sheet = sheet<CreatePostBottomSheet>(activity)!!.requireView()
        sheet.findViewById<TextView>(R.id.edPostText).text = "Standup at ten"
        sheet.findViewById<View>(R.id.tvPositive).performClick()
        LiteScreens.await { runBlocking { ben.feedRepository.refreshEvent(eventId) }.let { it is FeedEventPost && it.parent.message.toString() == "Standup at ten" } }
        LiteScreens.await { activity.findViewById<RecyclerView>(R.id.rvFeed).let { row(it, "Standup at ten") != null && row(it, "Standup at nine") == null } }
    }

    @Test
    fun aRowsShareButtonHandsTheEventsLinkToAndroid() {
        val ava = LiteFeedSession("ava@northwind.example")
        val eventId = post(ava, "Hackathon on Friday")
        LiteFeedSession("ben@northwind.example")

        val activity = feedShowing("Hackathon on Friday")
        row(activity.findViewById(R.id.rvFeed), "Hackathon on Friday")!!.findViewById<View>(R.id.tvShare).performClick()
        LiteScreens.await { sheet<ShareFragment>(activity)?.view?.let { tap(it, "More") } == true }
        LiteScreens.await { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://backend.example/sharing/event/$eventId",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aWonPrizeAndANominationShowOnTheFeedThePrizeIsRatedFromItsRowAndTheNominationOpens() {
        // Olga, a new workspace's manager, approves three nominations of Pia (a new owner): their boxes
        // collect Pia a sticker streak, whose prize, claimed, waits for her rate
        val pia = newOwner("Pia")
        val olga = newOwner("Olga")
        prizesWon(pia.first, olga.first, 3)
        val prize = call("GET", "api/v1/prizes/pending_reviews", pia.first).asJsonArray.single().asJsonObject["name"].asString
        // Pia thanks Olga with a nomination of her own
        val olgaId = call("GET", "api/v1/profile", olga.first).asJsonObject["id"].asLong
        call("POST", "api/v1/nominations", pia.first, """{"candidate_ids":[$olgaId],"sub_category_ids":[],"message":"Great demo"}""")
        val session = LiteFeedSession(pia.second)

        val activity = feedShowing("How do you like your prize?")
        // the won prize's row names it (a sticker prize by its sticker); a nomination's row shows its message
        val wonRow = rowOf(activity) { it is FeedEventPrize }
        val won = ((activity.findViewById<RecyclerView>(R.id.rvFeed).adapter as FeedAdapter).currentList.first { it is FeedEventPrize } as FeedEventPrize).parent
        assertTrue(shows(wonRow, if (won.isPremium) won.name else won.sticker.name))
        LiteScreens.await { shows(rowOf(activity) { it is FeedEventNomination && it.feedMessage?.message.toString() == "Great demo" }, "Great demo") }
        // its heart likes it on the server, as a post's does
        touchAsSeen(rowOf(activity) { it is FeedEventNomination }.findViewById(R.id.tvLike))
        val nomination = (activity.findViewById<RecyclerView>(R.id.rvFeed).adapter as FeedAdapter).currentList.first { it is FeedEventNomination } as FeedEventNomination
        LiteScreens.await { runBlocking { session.feedRepository.refreshEvent(nomination.id) }.liked }
        // the app's answer comes in after the server has the like, and the feed draws its rows anew (none is kept across
        // lists), the old ones over the new till they fade: the Comment is touched once the rows show the like and stand still
        val feed = activity.findViewById<RecyclerView>(R.id.rvFeed)
        LiteScreens.await { ((feed.adapter as FeedAdapter).currentList.first { it is FeedEventNomination } as FeedEventNomination).liked && !feed.hasPendingAdapterUpdates() && !feed.isAnimating }
        // its Comment opens its comments sheet, as a post's does
        touchAsSeen(rowOf(activity) { it is FeedEventNomination }.findViewById(R.id.tvComment))
        LiteScreens.await { sheet<CommentsListBottomSheet>(activity)?.let { it.view?.isShown == true && it.requireDialog().window!!.decorView.width > 0 } == true }
        touchAsSeen(sheet<CommentsListBottomSheet>(activity)!!.requireView().findViewById(R.id.ivClose))
        LiteScreens.await { sheet<CommentsListBottomSheet>(activity) == null }
        activity.findViewById<RecyclerView>(R.id.rvFeed).scrollToPosition(0)
        LiteScreens.await { row(activity.findViewById(R.id.rvFeed), "How do you like your prize?") != null }
        val rateRow = row(activity.findViewById(R.id.rvFeed), "How do you like your prize?")!!
        assertEquals(prize, rateRow.findViewById<TextView>(R.id.prize_rate_name).text.toString())
        tapShown(rateRow.findViewById<ViewGroup>(R.id.prize_rate_view).getChildAt(1))
        LiteScreens.await { call("GET", "api/v1/prizes/pending_reviews", pia.first).asJsonArray.size() == 0 }
        LiteScreens.await { row(activity.findViewById(R.id.rvFeed), "Thanks for your rating!") != null }
        // the nomination's row, touched on its time, opens its details
        touchAsSeen(rowOf(activity) { it is FeedEventNomination }.findViewById(R.id.tvTime))
        LiteScreens.await { details(activity)?.view?.let { row(it.findViewById(R.id.rvDetails), "Great demo") } != null }
    }

    @Test
    fun aWonPrizesAndAReactionsRowsOpenTheirDetailsWhereThePrizesFirstCommentIsWritten() {
        val pia = newOwner("Pia")
        prizesWon(pia.first, newOwner("Olga").first, 3)
        // Pia's reaction to a habit, its video uploaded
        call("POST", "api/v1/reactions", pia.first, """{"attachment":{"file_data":{"id":"seed-clip-1.mp4"}},"parent_type":"SubCategory","parent_id":1}""")
        LiteFeedSession(pia.second)

        val activity = feedShowing("How do you like your prize?")
        val feedEdges = actionEdges(rowOf(activity) { it is FeedEventPrize })
        touch { rowOf(activity) { it is FeedEventPrize }.findViewById(R.id.tvPrize) } // the prize's name
        val prize = (activity.findViewById<RecyclerView>(R.id.rvFeed).adapter as FeedAdapter).currentList.first { it is FeedEventPrize } as FeedEventPrize
        val name = if (prize.parent.isPremium) prize.parent.name else prize.parent.sticker.name
        LiteScreens.await { details(activity)?.view?.let { row(it.findViewById(R.id.rvDetails), name) } != null }
        val details = details(activity)!!.requireView()
        tapShown(row(details.findViewById(R.id.rvDetails), name)!!.findViewById(R.id.tvComment))
        // as on the phone, the comment shows before the server answers it, and a page asked for meanwhile is answered after it
        val list = details.findViewById<RecyclerView>(R.id.rvDetails)
        val comments = "/api/v1/events/${prize.id}/comments"
        LiteScreens.await { list.adapter!!.itemCount == 2 } // its comments' first page read: none yet
        hold("POST $comments", "GET $comments")
        details.findViewById<TextView>(R.id.etComment).apply { setText("Well deserved") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val shown = { (list.adapter as FeedDetailsAdapter).currentList.filterIsInstance<FeedComment>() }
        // its row bound under the prize's (its text is set off the main thread, later)
        LiteScreens.await { shown().any { it.id == -1L } && list.findViewHolderForAdapterPosition(1)?.itemViewType == 3 }
        // the comment let go first: its row stays a placeholder until the server answers it
        LiteScreens.await { "POST $comments" !in hold("GET $comments") && shown().none { it.id == -1L } }
        LiteScreens.await { "GET $comments" !in hold() }
        repeat(20) { LiteScreens.run(16); Thread.sleep(50) } // frames, as the page's answer comes in
        assertTrue("Well deserved" in call("GET", "api/v1/events/${prize.id}/comments", pia.first).toString())
        assertEquals(1, shown().size) // a row of its own, once
        LiteScreens.await { shows(list, "Well deserved") }
        // its count ("1 comments") over its buttons, clear of Share
        val actions = { row(details.findViewById(R.id.rvDetails), name)!! }
        LiteScreens.await { actions().findViewById<TextView>(R.id.tvCommentsCount).let { it.isShown && it.text.toString() == "1 comments" } && !actions().isLayoutRequested }
        val bottom = { id: Int -> actions().findViewById<View>(id).let { IntArray(2).also(it::getLocationInWindow)[1] + it.height } }
        assertTrue("1 comments lies on Share", bottom(R.id.tvCommentsCount) <= bottom(R.id.tvShare) - actions().findViewById<View>(R.id.tvShare).height)
        assertEquals(feedEdges, actionEdges(actions())) // its heart and Share sit in as the feed row's do
        val sheet = details(activity)!!.requireDialog().window!!.decorView
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { sheet.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        LiteScreens.await { details(activity) == null }

        touch { rowOf(activity) { it is FeedEventReaction }.findViewById(R.id.tvTime) } // the reaction's time, under its author
        LiteScreens.await { details(activity)?.view?.findViewById<RecyclerView>(R.id.rvDetails)?.let { list ->
            (0 until list.childCount).any { (list.getChildAt(it).getTag(R.id.dataBinding) as? FeedReactionsBinding)?.imagesGrid?.height ?: 0 > 0 } } == true }
        assertTrue(shows(details(activity)!!.requireView().findViewById(R.id.vHeader), "Pia Rate"))
        val reaction = details(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvDetails).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.getTag(R.id.dataBinding) is FeedReactionsBinding } }
        assertEquals(feedEdges, actionEdges(reaction))
    }

    @Test
    fun aPrizeRatedInTheCarouselOfPrizesWaitingForARateReachesTheServer() {
        // two streaks of boxes win Quinn two prizes (four boxes in the second: its streak starts on another prize)
        val quinn = newOwner("Quinn")
        val olga = newOwner("Olga")
        prizesWon(quinn.first, olga.first, 3)
        prizesWon(quinn.first, olga.first, 4)
        LiteFeedSession(quinn.second)

        hold("GET /api/v1/events") // the feed's events come in after the carousel, whose row they draw anew
        val activity = LiteScreens.start().get()
        val carousel = { activity.findViewById<RecyclerView?>(R.id.rvPrizeRates) }
        LiteScreens.await { carousel()?.adapter?.itemCount == 2 && carousel()!!.childCount > 0 }
        hold()
        // an icon of the first card, tapped as a user sees it, rates its prize on the server; the card leaves
        touch { carousel()?.getChildAt(0)?.findViewById<ViewGroup>(R.id.vRatePrize)?.getChildAt(1) }
        LiteScreens.await { call("GET", "api/v1/prizes/pending_reviews", quinn.first).asJsonArray.size() == 1 }
        LiteScreens.await { carousel()!!.adapter!!.itemCount == 1 }
    }

    /** A post's video, touched as the feed draws its rows anew for a prize's rate row that comes in above it, plays. */
    @Test
    fun aPostsVideoTouchedAsARowComesInAboveItPlays() {
        val activity = touchedAsARateRowComesIn({ pia, _ -> call("POST", "api/v1/posts", pia,
            """{"message":"Demo clip","attachments":[{"file_data":{"id":"seed-clip-1.mp4"}}]}""") }, { it is FeedEventPost }, ::picture)
        LiteScreens.await { playing(activity) }
    }

    /** A reaction's video, touched so, plays. */
    @Test
    fun aReactionsVideoTouchedAsARowComesInAboveItPlays() {
        val activity = touchedAsARateRowComesIn({ pia, _ -> call("POST", "api/v1/reactions", pia,
            """{"attachment":{"file_data":{"id":"seed-clip-1.mp4"}},"parent_type":"SubCategory","parent_id":1}""") }, { it is FeedEventReaction }, ::picture)
        LiteScreens.await { playing(activity) }
    }

    /** A nomination's row, touched so on its time, opens its details. */
    @Test
    fun aNominationsRowTouchedAsARowComesInAboveItOpensItsDetails() {
        val activity = touchedAsARateRowComesIn({ pia, olga -> call("POST", "api/v1/nominations", pia,
            """{"candidate_ids":[${call("GET", "api/v1/profile", olga).asJsonObject["id"].asLong}],"sub_category_ids":[],"message":"Great demo"}""") },
            { it is FeedEventNomination }, { it.findViewById(R.id.tvTime) })
        LiteScreens.await { details(activity)?.view?.let { row(it.findViewById(R.id.rvDetails), "Great demo") } != null }
    }

    /**
     * Pia's feed with what [made] leaves her (given her and Olga's Authorization), her prize's rate held back: [part] of her
     * first row that [matches] is touched as the rate comes in and the feed draws its rows anew, the old ones over the new
     * till they fade.
     */
    private fun touchedAsARateRowComesIn(made: (String, String) -> Unit, matches: (FeedItem) -> Boolean, part: (View) -> View?): LiteActivity {
        val pia = newOwner("Pia")
        val olga = newOwner("Olga")
        prizesWon(pia.first, olga.first, 3)
        made(pia.first, olga.first)
        LiteFeedSession(pia.second)
        val reviews = "GET /api/v1/prizes/pending_reviews"
        hold(reviews)
        val activity = LiteScreens.start().get()
        LiteScreens.await { activity.findViewById<RecyclerView?>(R.id.rvFeed) != null }
        val feed = activity.findViewById<RecyclerView>(R.id.rvFeed)
        lateinit var row: View
        LiteScreens.await { row = rowOf(activity, matches); part(row)?.let { it.isShown && inSight(it) } == true &&
            !feed.hasPendingAdapterUpdates() && !feed.isAnimating && reviews in hold(reviews) }
        hold()
        LiteScreens.await { row.parent === feed && feed.getChildViewHolder(row).bindingAdapterPosition == RecyclerView.NO_POSITION }
        touchAsSeen(part(row)!!)
        return activity
    }

    /** [row]'s media grid, once its first picture has loaded. */
    private fun picture(row: View): View? = grid(row)?.takeIf { it.getChildAt(0)?.findViewById<ImageView>(R.id.imageView)?.drawable != null }

    private fun playing(activity: LiteActivity) = LiteScreens.fragments(activity).filterIsInstance<VideoPlaybackDialog>()
        .singleOrNull()?.view?.findViewById<PlayerView>(R.id.playerView)?.player?.currentMediaItem != null

    /** Olga approves [boxes] nominations of a member ([auth]), who opens them and claims each streak they complete: its prize waits for a rate. */
    private fun prizesWon(auth: String, olga: String, boxes: Int) {
        val id = call("GET", "api/v1/profile", auth).asJsonObject["id"].asLong
        repeat(boxes) {
            val nomination = call("POST", "api/v1/nominations", olga, """{"candidate_ids":[$id],"sub_category_ids":[],"message":"Thanks"}""")
            call("POST", "api/v1/manager/surprise_boxes/${nomination.asJsonObject["id"]}/approve", olga, """{"prize_value":10}""")
        }
        call("GET", "api/v1/surprise_boxes", auth).asJsonArray.forEach { call("POST", "api/v1/surprise_boxes/${it.asJsonObject["id"]}/reveal", auth) }
        call("GET", "api/v1/stickers_streaks?state[]=collected", auth).asJsonArray.forEach { call("POST", "api/v1/stickers_streaks/${it.asJsonObject["id"]}/claim", auth) }
    }

    /** The row of the feed's first item that [matches], scrolled into view. */
    private fun rowOf(activity: LiteActivity, matches: (FeedItem) -> Boolean): View {
        val list = activity.findViewById<RecyclerView>(R.id.rvFeed)
        LiteScreens.await { (list.adapter as FeedAdapter).currentList.any(matches) }
        val at = (list.adapter as FeedAdapter).currentList.indexOfFirst(matches)
        list.scrollToPosition(at)
        LiteScreens.await { list.findViewHolderForAdapterPosition(at) != null }
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** Where a row's heart starts and its Share ends on the screen. */
    private fun actionEdges(row: View): Pair<Int, Int> {
        fun x(id: Int) = row.findViewById<View>(id).let { IntArray(2).also(it::getLocationOnScreen)[0] to it.width }
        return x(R.id.tvLike).first to x(R.id.tvShare).let { it.first + it.second }
    }

    /** A post of the session's user, and its feed event's id. */
    private fun post(session: LiteFeedSession, text: String): Long {
        val post = runBlocking { PostDataSourceImpl(session.api<PostApi>()).createPost(PostRequest(null, null, null, null, null, text)) }
        return runBlocking { session.feedRepository.getAllEvents().first { it is FeedEventPost && it.parent.id == post.id } }.id
    }

    /** The app, signed in as the last session, on its feed tab once it shows the post. */
    private fun feedShowing(text: String): LiteActivity {
        val activity = LiteScreens.start().get()
        LiteScreens.await { activity.findViewById<RecyclerView?>(R.id.rvFeed)?.let { row(it, text) } != null }
        return activity
    }

    private inline fun <reified T> sheet(activity: LiteActivity) =
        LiteScreens.fragments(activity).filterIsInstance<T>().firstOrNull()

    /** Taps [view] once a user can: shown within the screen (laid out, scrolled to), and enabled. */
    private fun tapShown(view: View) {
        LiteScreens.await { view.isShown && view.isEnabled && inSight(view) }
        view.performClick()
    }

    /** A finger's tap on the view [find] finds once a user sees it (its list's rows no longer fading): down and up at its middle, through its window. */
    private fun touch(find: () -> View?) {
        LiteScreens.await { find()?.let { it.isShown && inSight(it) && generateSequence(it.parent) { p -> p.parent }.none { p -> p is RecyclerView && p.isAnimating } } == true }
        val view = find()!!
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    /**
     * Whether [view] is within the screen, once the lists around it scroll it in whole as a user would: rows above
     * (e.g. the rate of a prize an earlier test left the user waiting) may push it below.
     */
    private fun inSight(view: View): Boolean =
        !view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true) && view.getGlobalVisibleRect(Rect())

    /** Clicks the first view under [view] that takes clicks and shows [text]. */
    private fun tap(view: View, text: String): Boolean =
        if (view.hasOnClickListeners() && shows(view, text)) view.performClick()
        else view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }

    private fun likes(activity: LiteActivity) =
        LiteScreens.fragments(activity).filterIsInstance<LikesListBottomSheet>().firstOrNull()

    private fun details(activity: LiteActivity) =
        LiteScreens.fragments(activity).filterIsInstance<FeedDetailsFragment>().firstOrNull { it.view != null }

    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }

    private fun shows(view: View, text: String): Boolean = textView(view, text) != null
}
