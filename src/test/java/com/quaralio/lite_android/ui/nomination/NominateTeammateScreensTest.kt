package com.quaralio.lite_android.ui.nomination

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedMessageBinding
import app.databinding.FeedNominationBinding4
import app.feed.model.CreatedNomination
import app.network.api.FeedApi
import app.network.api.SurpriseBoxManagerApi
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quaralio.R
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.feedRowShownWhole
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.hold
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.touchWord
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.ui.goals.GoalsBackend
import com.quaralio.lite_android.ui.nomination.add_teammate.AddTeammateFragment
import com.quaralio.lite_android.ui.nomination.cheering.CheeringDialog
import com.quaralio.lite_android.ui.nomination.habits.NominationMultiselectHabitFragment
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitFragment
import com.quaralio.lite_android.ui.nomination.message.NominationMessageFragment
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From LiteActivity, signed in as Cleo: the nominations tab's teammate, one of his habits, the
 * cheering dialog's message, a second habit from the message step's habit sheet, send; the feed
 * shows its sending row laid out (the server's answer held) and then, in its place, its row of both
 * habits, liked from its heart and opened from its time; the manager finds its box.
 * Signed in as Ava (the owner of a premium workspace): Ben and a habit found by one letter in a grid
 * whose cells fit its two columns, a
 * second teammate from the message step's add-teammate sheet through its Continue, the guaranteed
 * prize's $25 chip, send; the nomination sent holds the prize and reaches the server for both
 * teammates. Signed in as Ava again: Ben and his habit, a message naming Ben and Cleo, each picked from the suggestions
 * that its "@" brings up, send; in its posted row, a touch on Cleo's name opens her profile. Buttons are tapped once they
 * show and are enabled, as a user can.
 */
@RunWith(RobolectricTestRunner::class)
class NominateTeammateScreensTest {

    /** The clickable row around the text shown, searched through nested lists. */
    private fun row(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown ->
            generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        view is ViewGroup -> view.children.firstNotNullOfOrNull { row(it, text) }
        else -> null
    }

    private fun tap(root: () -> View, text: String) {
        LiteScreens.await { row(root(), text) != null }
        row(root(), text)!!.performClick()
    }

    private fun shows(view: View, text: String): Boolean =
        view is TextView && view.text.toString() == text || view is ViewGroup && view.children.any { shows(it, text) }

    private fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]

    /** A tap as a user makes it: once the view shows and is enabled. */
    private fun press(view: () -> View?) {
        LiteScreens.await { view()?.run { isShown && isEnabled } == true }
        view()!!.performClick()
    }

    /** From the launcher to the message step: the feed's nominate button, Ben, his own habit, the cheering dialog's message. */
    private fun benForHelpingHandToTheMessageStep(): LiteActivity {
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        press { lite.findViewById(R.id.ivNominate) }
        tap({ lite.window.decorView }, "Ben Okafor")
        tap({ lite.window.decorView }, "Helping hand") // Ben's own habit
        LiteScreens.await { GoalsBackend.find(lite.supportFragmentManager, CheeringDialog::class.java)?.view != null }
        press { GoalsBackend.find(lite.supportFragmentManager, CheeringDialog::class.java)!!.requireView().findViewById(R.id.tvWriteMessage) }
        LiteScreens.await { LiteScreens.shown(lite) is NominationMessageFragment }
        return lite
    }

    /**
     * [text] typed into the message a letter at a time; once the suggestions that its "@" query brings up have narrowed
     * to [name] alone, that name touched, which puts it in the message.
     */
    private fun typeAndPick(lite: LiteActivity, text: String, name: String) {
        val message = lite.findViewById<EditText>(R.id.etMessage)
        text.forEach { message.text.append(it.toString()); LiteScreens.run() }
        val suggestions = { shadowOf(lite.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<RecyclerView>(R.id.rvPofiles) }
        LiteScreens.await { suggestions()?.run { childCount == 1 && row(this, name) != null && !hasPendingAdapterUpdates() && !isAnimating } == true }
        touchAsSeen(row(suggestions()!!, name)!!)
        LiteScreens.await { message.text.contains(name) }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out as on a device, so a touch lands on the name it aims at
    fun aTouchOnTheSecondNamePickedForANominationsMessageOpensThatMembersProfileFromItsPostedRow() {
        LiteFeedSession("ava@northwind.example")
        val lite = benForHelpingHandToTheMessageStep()
        typeAndPick(lite, "Big thanks @be", "Ben Okafor")
        typeAndPick(lite, "for the demo, and @cl", "Cleo Marchetti")
        lite.findViewById<EditText>(R.id.etMessage).text.append("for the notes")
        press { lite.findViewById(R.id.btnNominate) }

        // sent, its posted row: a touch on the second name opens Cleo's profile
        val feed = { lite.findViewById<RecyclerView?>(R.id.rvFeed)?.adapter as? FeedAdapter }
        val posted = { feed()?.currentList?.firstOrNull { it is FeedEventNomination && it.feedMessage?.message.toString().endsWith("for the notes") } as FeedEventNomination? }
        LiteScreens.await { posted() != null }
        touchWord(feedRowShownWhole(lite, posted()!!.id, "for the notes")()!!, "Cleo")
        val name = { LiteScreens.fragments(lite).filterIsInstance<UserProfileFragment>().firstOrNull { it.isVisible }?.view?.findViewById<TextView>(R.id.usernameTv)?.text?.toString() }
        LiteScreens.await { name() == "Cleo Marchetti" }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aTeammateNominatedForTwoHabitsWithAMessageReachesTheFeedAndTheManager() {
        val ava = LiteFeedSession("ava@northwind.example")
        val bensBoxes = { runBlocking { ava.api<SurpriseBoxManagerApi>().getSurpriseBoxes(null, null, null) }.filter { it.candidateFullName == "Ben Okafor" } }
        val earlier = bensBoxes().map { it.id }
        val cleo = LiteFeedSession("cleo@northwind.example") // signed in last: the app's session
        val lite = benForHelpingHandToTheMessageStep()

        // the message step's habit sheet: a found habit added to the picked one
        press { lite.findViewById<View>(R.id.selectedPersons).findViewById(R.id.btnAction) }
        val sheet = { GoalsBackend.find(lite.supportFragmentManager, NominationMultiselectHabitFragment::class.java)?.view }
        LiteScreens.await { sheet() != null }
        sheet()!!.findViewById<EditText>(R.id.etSearch).setText("Clear")
        tap({ sheet()!! }, "Clear feedback")
        press { sheet()!!.findViewById(R.id.btnDone) }
        LiteScreens.await { sheet() == null }

        lite.findViewById<EditText>(R.id.etMessage).setText("Ben paired with me all week")
        LiteScreens.run()
        hold("POST /api/v1/nominations") // the server's answer waits till its sending row has been read
        val list = { lite.findViewById<RecyclerView>(R.id.rvFeed) }
        val feed = { list().adapter as FeedAdapter }
        val sent = { feed().currentList.filterIsInstance<CreatedNomination>().firstOrNull { it.message.toString() == "Ben paired with me all week" } }
        try {
            press { lite.findViewById(R.id.btnNominate) }
            LiteScreens.await { LiteScreens.shown(lite) is FeedFragment && sent() != null }
            assertEquals(listOf(1L, 2L), sent()!!.subCategoryIds)
            // its row while it is sent: the sender's name with a width, then the message, then its progress
            val sending = { list().findViewHolderForAdapterPosition(feed().currentList.indexOf(sent()))?.itemView?.getTag(R.id.dataBinding) as? FeedMessageBinding }
            LiteScreens.await { sending()?.run { uploadActions.isShown && expandText.isShown && shows(expandText, "Ben paired with me all week") } == true && !list().isAnimating }
            sending()!!.run {
                assertTrue("the sending row's name has no width", headerView.findViewById<TextView>(R.id.tvHeader).width > 0)
                assertTrue("the sending row's name, message and progress overlap", top(headerView) + headerView.height <= top(expandText) &&
                    top(expandText) + expandText.height <= top(uploadActions))
            }
        } finally {
            hold()
        }
        // sent, the nomination's row in its place: both habits on the nominee's pages, its heart liking it on the server and
        // its time opening its details
        val at = { feed().currentList.indexOfFirst { it is FeedEventNomination && it.feedMessage?.message.toString() == "Ben paired with me all week" } }
        val posted = { list().findViewHolderForAdapterPosition(at())?.itemView?.getTag(R.id.dataBinding) as? FeedNominationBinding4 }
        LiteScreens.await { posted()?.multipleView?.let { shows(it, "Helping hand") && shows(it, "Clear feedback") } == true && sent() == null && !list().isAnimating }
        val nomination = feed().currentList[at()] as FeedEventNomination
        touchAsSeen(posted()!!.actionButtons.findViewById(R.id.tvLike))
        LiteScreens.await { runBlocking { cleo.feedRepository.refreshEvent(nomination.id) }.liked }
        LiteScreens.await { (feed().currentList[at()] as FeedEventNomination).liked && !list().hasPendingAdapterUpdates() && !list().isAnimating }
        touchAsSeen(posted()!!.headerView.findViewById(R.id.tvTime))
        LiteScreens.await { LiteScreens.fragments(lite).filterIsInstance<FeedDetailsFragment>().any { it.view?.let { shows(it, "Ben paired with me all week") } == true } }

        LiteFeedSession("ava@northwind.example") // Ava again: the sessions share the app's preferences
        LiteScreens.await { bensBoxes().any { it.id !in earlier } }
        assertEquals("Helping hand", bensBoxes().single { it.id !in earlier }.subCategoryName)
    }

    @Test
    fun aNominationOfTwoTeammatesWithA25DollarPrizeReachesTheServer() {
        val ava = LiteFeedSession("ava@northwind.example") // a premium workspace's owner: prizes are hers to give
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        press { lite.findViewById(R.id.ivNominate) }
        tap({ lite.window.decorView }, "Ben Okafor")
        // a habit found by its first letter, typed as the search's first edit: Ben's own habits give
        // way to the results
        LiteScreens.await { row(lite.window.decorView, "Helping hand") != null }
        GoalsBackend.find(lite.supportFragmentManager, NominationSelectHabitFragment::class.java)!!.requireView().findViewById<EditText>(R.id.etSearch).setText("C")
        LiteScreens.await { row(lite.window.decorView, "Helping hand") == null }
        // the results' grid of two columns on a portrait phone: a habit's cell fits in its half
        val grid = lite.findViewById<RecyclerView>(R.id.itemsRv)
        LiteScreens.await { row(grid, "Clear feedback")?.isLaidOut == true }
        assertTrue(row(grid, "Clear feedback")!!.width <= grid.width / 2)
        tap({ lite.window.decorView }, "Clear feedback")
        LiteScreens.await { GoalsBackend.find(lite.supportFragmentManager, CheeringDialog::class.java)?.view != null }
        press { GoalsBackend.find(lite.supportFragmentManager, CheeringDialog::class.java)!!.requireView().findViewById(R.id.tvWriteMessage) }
        LiteScreens.await { LiteScreens.shown(lite) is NominationMessageFragment }

        // a second teammate from the add-teammate sheet, on through its Continue
        press { lite.findViewById(R.id.tvTeammates) }
        val sheet = { GoalsBackend.find(lite.supportFragmentManager, AddTeammateFragment::class.java)?.view }
        LiteScreens.await { sheet() != null }
        tap({ sheet()!! }, "Cleo Marchetti")
        press { sheet()!!.findViewById(R.id.btnContinue) }
        LiteScreens.await { sheet() == null }

        lite.findViewById<EditText>(R.id.etMessage).setText("Ben and Cleo shipped the launch")
        // the guaranteed prize, $25
        press { lite.findViewById(R.id.swGuaranteed) }
        val chips = { lite.findViewById<ViewGroup>(R.id.svPrizes).getChildAt(0) as ChipGroup }
        press { chips().children.firstOrNull { (it as Chip).text == "\$25" } }
        press { lite.findViewById(R.id.btnNominate) }
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        val feed = lite.findViewById<RecyclerView>(R.id.rvFeed).adapter as FeedAdapter
        val sent = { (0 until feed.itemCount).mapNotNull { feed.getItemAt(it) as? CreatedNomination }.firstOrNull { it.message.toString() == "Ben and Cleo shipped the launch" } }
        LiteScreens.await { sent() != null }
        assertEquals(25, sent()!!.prizeValue)

        // on the server: one nomination of both
        val event = { runBlocking { ava.api<FeedApi>().getEvents("team") }.firstOrNull { it.parent?.message == "Ben and Cleo shipped the launch" } }
        LiteScreens.await { event() != null }
        assertEquals(listOf("Ben Okafor", "Cleo Marchetti"), event()!!.parent!!.candidates!!.map { it.fullName })
    }
}
