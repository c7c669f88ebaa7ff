/*
 * Builds three shared consumer views inside a plain Robolectric activity and checks each by what
 * it shows and where its taps go. TopBar is built from a synthetic attribute set. LeaderBoardView
 * is bound to a hand-built feed entry with its listeners in a PageCallbackHolder. AddCommentView's
 * Done key is tested against a locked input. Each test counts callbacks in local lists or
 * variables, so it checks both that a tap is routed and how many times.
 */
package com.quaralio.consumer.ui.view

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.drawing.PageCallbackHolder
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.LeaderBoardAttachment
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance
import com.quaralio.consumer.ui.melronia.models.LeaderBoardSurprise
import com.quaralio.consumer.ui.melronia.models.UserData
import com.quaralio.consumer.ui.view.melronia.LeaderBoardView
import com.quaralio.consumer.ui.view.melronia.LeaderSurpriseInfoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The consumer screens' shared views: their layout attributes and where their taps go. */
@RunWith(RobolectricTestRunner::class)
class ConsumerViewsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun topBarTakesItsTitleAndActionsFromTheLayoutAndRunsTheBackAction() {
        // The built attribute set stands in for layout XML, so TopBar reads its title, right
        // action and back flag as it would when inflated.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.topBar_title, "Treasure chest")
            .addAttribute(R.attr.topBar_actionRight, "Done")
            .addAttribute(R.attr.topBar_showBack, "true")
            .build()
        val topBar = TopBar(activity, attrs)
        var backs = 0
        topBar.setActionLeftClickListener { backs++ }

        assertEquals("Treasure chest", topBar.title)
        assertEquals("Done", topBar.actionRight)
        // compoundDrawables is ordered start, top, end, bottom. Index 2 is the end-side drawable,
        // which topBar_showBack true is expected to set on the left action.
        assertNotNull(topBar.findViewById<TextView>(R.id.tvLeftAction).compoundDrawables[2])
        topBar.findViewById<View>(R.id.tvLeftAction).performClick()
        assertEquals(1, backs)
    }

    @Test
    fun leaderBoardEntryShowsItsCountsAndRoutesTaps() {
        val sender = UserData(7, "Dario", "Rossi", "Dario Rossi", null)
        val receiver = UserData(9, "Ava", "Stone", "Ava Stone", null)
        // The score of 1500 and comment count of 2500 are over a thousand so the counters
        // abbreviate. 1500 shows as 1K and 2500 as 2K (asserted below), so the formatting
        // truncates rather than rounds half up.
        val entry = LeaderBoardFeedInstance(
            id = 42, attachment = LeaderBoardAttachment(1, "https://res.cloudinary.com/t.jpg", null),
            sender = sender, leaderBoard = null, surprise = LeaderBoardSurprise(3, receiver), story = null,
            score = 1500, rank = 2, likesCount = 12, sharesCount = 1, commentsCount = 2500, viewsCount = 30
        )
        val opened = mutableListOf<Int>()
        val profiles = mutableListOf<Int>()
        val view = LeaderBoardView(activity, null).apply {
            // The preview tap goes to the selected callback with the entry's id. The sender and
            // receiver taps go to the scrolled callback with user ids.
            listener = PageCallbackHolder().apply {
                setSelectedCallback { opened += it }
                setScrolledCallback { profiles += it }
            }
            // The entry is set, the counters are bound and the surprise info child gets the entry
            // separately. The receiver name asserted below is read from that child view.
            feedInstance = entry
            bindCounters(entry)
            findViewById<LeaderSurpriseInfoView>(R.id.surpriseInfoView).surpriseInfo = entry
        }

        assertEquals("1K", view.findViewById<TextView>(R.id.totalScoreTv).text.toString())
        assertEquals("2K", view.findViewById<TextView>(R.id.commentsCounter).text.toString())
        assertEquals("Ava Stone", view.findViewById<TextView>(R.id.surpriseReceiverTv).text.toString())
        view.findViewById<View>(R.id.leaderSurprisePreview).performClick()
        view.findViewById<View>(R.id.surpriseSenderTv).performClick()
        view.findViewById<View>(R.id.surpriseReceiverTv).performClick()
        assertEquals(listOf(42), opened)
        // The sender tap, then the receiver tap, give 7 then 9, the ids of the two UserData
        // objects.
        assertEquals(listOf(7, 9), profiles)
    }

    @Test
    fun theCommentFieldsDoneKeyHandsOnItsTextWhichALockKeeps() {
        val view = AddCommentView(activity, null)
        var sent: String? = null
        view.onDoneClicked = { sent = it }
        // The locked text survives the later unlocked setInputText, so Done hands on "Lovely
        // surprise", not "replaced".
        view.setInputText("Lovely surprise", locked = true)
        view.setInputText("replaced")

        view.input.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals("Lovely surprise", sent)
    }
}
