/*
 * Drives NominationCreateViewModel, obtained from Koin as the nomination screens get it, after a
 * sign-in, and checks the nomination it publishes. A teammate, a habit and a NominateAction are
 * fed in. The test then waits until the close event fires, and reads the published nomination and
 * the navigation command.
 */
package app.nomination

import androidx.lifecycle.MutableLiveData
import app.dialog.confirm.NavigationCommand
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The nomination the screens share: the picked teammate and habit and the message become the nomination handed to the feed. */
@RunWith(RobolectricTestRunner::class)
class NominationCreateViewModelTest {

    @Test
    fun theTeammateHabitAndMessageBecomeTheNominationThatIsHandedOn() {
        loadKoinModules(allModules) // as LiteActivity does
        // The signed-in session supplies the user whose full name the nomination carries.
        LiteFeedSession("ava@northwind.example") // signs in; the session is kept in the app's preferences
        // as the nomination screens get it from nominationModule
        val viewModel = KoinContextHandler.get().get<NominationCreateViewModel> { parametersOf(MutableLiveData(false)) }
        var sent = false
        // Observing forever keeps the event LiveData active with no lifecycle owner; the flag set
        // here is what awaitMain polls.
        viewModel.nominationState.closeEvent.observeForever { sent = true }

        viewModel.teamMembers.value = listOf(NominationTeamMember(2, 1, "Ben Okafor", "ben@northwind.example", "", "Illustrator",
            "", false, "", "", "", "BO", null, true, "ben"))
        viewModel.updateHabits(listOf(HabitSubcategory(1, true, "Helped a colleague out", "Helping hand", "")))
        // The value 10 is the prize value the published nomination must carry.
        viewModel.nominate(NominateAction("Thanks for the pairing", false, 10, emptySet(), null))

        awaitMain { sent }
        val nomination = viewModel.nominationState.actionEvent.value!!
        assertEquals("Thanks for the pairing", nomination.message)
        assertEquals("Ava Lindqvist", nomination.userFullName)
        assertEquals(listOf(2L), nomination.employees.map { it.id })
        assertEquals(listOf(1L), nomination.subCategoryIds)
        assertEquals(10, nomination.prizeValue)
        // After sending, the view model's navigation command is to go back to the start.
        assertTrue(viewModel.navigationEvents.value is NavigationCommand.BackToStartCommand)
    }
}
