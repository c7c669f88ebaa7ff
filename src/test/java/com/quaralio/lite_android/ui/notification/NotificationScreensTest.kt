package com.quaralio.lite_android.ui.notification

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import api.request.CreateNominationRequest
import app.network.api.NominationApi
import app.network.api.SurpriseBoxManagerApi
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment
import com.quaralio.lite_android.ui.goals.GoalsBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From LiteActivity, signed in as Ava, the team's manager, after Cleo nominated her:
 * the notifications tab lists the nomination and opens it; the boxes' cards approve and decline, and
 * a box decided meanwhile on another device shows decided when the tab is selected again.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationScreensTest {

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    private fun LiteActivity.text(text: String): TextView? =
        views(window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Cleo nominates Ava for the habit; Ava signs in and opens the notifications tab. */
    private fun notificationsTab(vararg habits: Long): Pair<LiteActivity, List<Long>> {
        val cleo = LiteFeedSession("cleo@northwind.example")
        val boxes = runBlocking { habits.map { cleo.api<NominationApi>().createNomination(CreateNominationRequest(listOf(1L), false, emptyList(), "Thanks, Ava", listOf(it), null, null)).id!! } }
        LiteFeedSession("ava@northwind.example")
        val lite = LiteScreens.start().get()
        LiteScreens.await { lite.findViewById<View?>(R.id.ivNotifications)?.isShown == true }
        lite.findViewById<View>(R.id.ivNotifications).performClick()
        return lite to boxes
    }

    @Test
    fun theListShowsTheNominationAndOpensIt() {
        val lite = notificationsTab(1L).first
        LiteScreens.await { lite.text("Cleo Marchetti nominated you") != null }
        generateSequence(lite.text("Cleo Marchetti nominated you") as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val details = { GoalsBackend.find(lite.supportFragmentManager, FeedDetailsFragment::class.java)?.view }
        // the details fill the screen with the nomination's row: its message in sight, under its author
        LiteScreens.await { details()?.isShown == true && shown(details()!!.findViewById(R.id.vHeader), "Cleo Marchetti") }
        LiteScreens.await { shown(details()!!.findViewById(R.id.rvDetails), "Thanks, Ava") }
    }

    /** A text [view] holds that shows within the screen. */
    private fun shown(view: View, text: String) = views(view).any { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }

    @Test
    fun aManagerApprovesOneBoxWithItsPrizeAndDeclinesAnother() {
        val (lite, boxes) = notificationsTab(1L, 2L)
        // the newest cards come first
        fun card(habit: String) = generateSequence(lite.text("Cleo Marchetti nominated Ava Lindqvist for $habit") as View) { it.parent as? View }
            .first { it.parent is RecyclerView }
        fun shown(result: (CharSequence) -> Boolean) = views(lite.window.decorView).any { it.id == R.id.approvalResultTv && it.isShown && result((it as TextView).text) }
        LiteScreens.await { lite.text("Cleo Marchetti nominated Ava Lindqvist for Clear feedback") != null }

        // the prize chip in dollars, not the self-funded one
        views(card("Clear feedback").findViewById(R.id.approvalPrizeAmountChipGroup)).filterIsInstance<TextView>().first { it.text.startsWith("$") }.performClick()
        card("Clear feedback").findViewById<View>(R.id.approveBtn).performClick()
        LiteScreens.await { shown { it.startsWith("Approved with $") } }
        card("Helping hand").findViewById<View>(R.id.rejectBtn).performClick()
        LiteScreens.await { shown { it == "Declined" } }
        val ava = LiteFeedSession("ava@northwind.example")
        assertEquals(emptyList<Long>(), runBlocking { ava.api<SurpriseBoxManagerApi>().getSurpriseBoxes(null, null, null) }.map { it.id }.filter { it in boxes })
    }

    /** A finger's tap at the middle of [view], through its window. */
    private fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    @Test
    fun aBoxDecidedOnAnotherDeviceLosesItsButtonsWhenTheTabIsSelectedAgain() {
        val (lite, boxes) = notificationsTab(2L)
        // its card's buttons, the card found by its title: boxes that earlier tests left waiting for Ava may stand beside it
        val buttons = { lite.text("Cleo Marchetti nominated Ava Lindqvist for Clear feedback")?.let { title ->
            generateSequence(title as View) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.approveBtn).isShown } == true }
        LiteScreens.await { buttons() }
        // Ava declines it on her other phone: a session of its own
        runBlocking { LiteFeedSession("ava@northwind.example").api<SurpriseBoxManagerApi>().declineSurpriseBox(boxes[0]) }

        touch(lite.findViewById(R.id.ivHome))
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        touch(lite.findViewById(R.id.ivNotifications))
        LiteScreens.await { LiteScreens.shown(lite) is NotificationListFragment && lite.text("Cleo Marchetti nominated you") != null && !buttons() }
    }
}
