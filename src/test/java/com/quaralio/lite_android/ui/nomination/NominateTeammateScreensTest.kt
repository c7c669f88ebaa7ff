package com.quaralio.lite_android.ui.nomination

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.CreatedNomination
import app.network.api.FeedApi
import app.network.api.SurpriseBoxManagerApi
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.ui.goals.GoalsBackend
import com.quaralio.lite_android.ui.nomination.add_teammate.AddTeammateFragment
import com.quaralio.lite_android.ui.nomination.cheering.CheeringDialog
import com.quaralio.lite_android.ui.nomination.habits.NominationMultiselectHabitFragment
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitFragment
import com.quaralio.lite_android.ui.nomination.message.NominationMessageFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 1 from LiteActivity, signed in as Cleo: the nominations tab's teammate, one of his habits, the
 * cheering dialog's message, a second habit from the message step's habit sheet, send; the feed
 * lists the nomination and the manager finds its box.
 * Job 2, signed in as Ava (the owner of a premium workspace): Ben and a habit found by one letter, a
 * second teammate from the message step's add-teammate sheet through its Continue, the guaranteed
 * prize's $25 chip, send; the nomination sent holds the prize and reaches the server for both
 * teammates. Buttons are tapped once they show and are enabled, as a user can.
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

    /** A tap as a user makes it: once the view shows and is enabled. */
    private fun press(view: () -> View?) {
        LiteScreens.await { view()?.run { isShown && isEnabled } == true }
        view()!!.performClick()
    }

    @Test
    fun aTeammateNominatedForTwoHabitsWithAMessageReachesTheFeedAndTheManager() {
        val ava = LiteFeedSession("ava@northwind.example")
        val bensBoxes = { runBlocking { ava.api<SurpriseBoxManagerApi>().getSurpriseBoxes(null, null, null) }.filter { it.candidateFullName == "Ben Okafor" } }
        val earlier = bensBoxes().map { it.id }
        LiteFeedSession("cleo@northwind.example") // signed in last: the app's session
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        press { lite.findViewById(R.id.ivNominate) }
        tap({ lite.window.decorView }, "Ben Okafor")
        tap({ lite.window.decorView }, "Helping hand") // Ben's own habit
        LiteScreens.await { GoalsBackend.find(lite.supportFragmentManager, CheeringDialog::class.java)?.view != null }
        press { GoalsBackend.find(lite.supportFragmentManager, CheeringDialog::class.java)!!.requireView().findViewById(R.id.tvWriteMessage) }
        LiteScreens.await { LiteScreens.shown(lite) is NominationMessageFragment }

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
        press { lite.findViewById(R.id.btnNominate) }
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        val feed = lite.findViewById<RecyclerView>(R.id.rvFeed).adapter as FeedAdapter
        val sent = { (0 until feed.itemCount).mapNotNull { feed.getItemAt(it) as? CreatedNomination }.firstOrNull { it.message.toString() == "Ben paired with me all week" } }
        LiteScreens.await { sent() != null }
        assertEquals(listOf(1L, 2L), sent()!!.subCategoryIds)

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
