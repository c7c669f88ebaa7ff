/*
 * Two tests drive LiteActivity through LiteScreens: they click views found by id and poll with
 * LiteScreens.await until the expected screen or server state appears. Each click needs the
 * previous wait, because it goes to whatever screen is showing at that moment. The first test
 * removes Cleo's avatar on the server, then opens the profile tab. It enters the avatar editor and
 * backs out, then creates an avatar by picking the female head and saving. Last, it unlinks the
 * avatar through settings, the preview and SolterexUnlinkDialog, checking the server after the
 * save and after the unlink. The second test posts a nomination before the activity starts, then
 * clicks a nominee's picture in the feed.
 */
package com.quaralio.lite_android.ui.profile

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import api.request.CreateNominationRequest
import app.network.api.NominationApi
import app.network.api.ProfileApi
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.profile.solterex.SolterexGenderFragment
import com.quaralio.lite_android.ui.profile.solterex.SolterexUnlinkDialog
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileFragment
import com.quaralio.lite_android.ui.view.AvatarView
import com.quaralio.lite_android.ui.view.UserNominationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From LiteActivity, signed in: an avatar made and unlinked from the profile tab and a teammate's profile from a feed row. */
@RunWith(RobolectricTestRunner::class)
class ProfileFromDashboardTest {

    @Test
    fun anAvatarMadeFromTheProfileAndUnlinkedFromItsEditor() {
        val cleo = LiteFeedSession("cleo@northwind.example")
        // Each call reads the profile from the server, not from a cache, so the waits below see
        // the save and the unlink only once the server records them.
        fun solterex() = runBlocking { cleo.api<ProfileApi>().getProfile() }.solterexData
        // SolterexCreateTest may have given Cleo one on the shared stand-in server
        runCatching { runBlocking { cleo.api<ProfileApi>().deleteSolterex() } }
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        lite.findViewById<View>(R.id.ivProfileContainer).performClick()
        // This is a lambda, so each poll checks again; isVisible leaves out a ProfileFragment that
        // is attached but hidden.
        val profileShown = { LiteScreens.fragments(lite).any { it is ProfileFragment && it.isVisible } }
        // This runs twice, once to test the back arrow and once to make the avatar. Before
        // clicking, it waits for the create button to be shown.
        val createAvatar = {
            LiteScreens.await { profileShown() && lite.findViewById<View?>(R.id.profileCreateSolterex)?.isShown == true }
            lite.findViewById<View>(R.id.profileCreateSolterex).performClick()
            // the editor's first step, its two heads
            LiteScreens.await { LiteScreens.shown(lite) is SolterexGenderFragment && lite.findViewById<View>(R.id.profile_solterex_gender_female).isShown }
        }
        // the editor's back arrow returns to the profile, signed in
        createAvatar()
        lite.findViewById<View>(R.id.profile_solterex_gender_back).performClick()
        LiteScreens.await(condition = profileShown)
        // Going back must leave the navigation controller at lite_authFragment and not at a
        // sign-in destination.
        assertEquals(R.id.lite_authFragment, LiteScreens.navController(lite).currentDestination?.id)

        // made: a head picked, saved
        createAvatar()
        lite.findViewById<View>(R.id.profile_solterex_gender_female).performClick()
        LiteScreens.await { lite.findViewById<View?>(R.id.saveBtn)?.isShown == true }
        lite.findViewById<View>(R.id.saveBtn).performClick()
        // Polls the server until the save arrives; the screen may still be on the editor.
        LiteScreens.await { solterex() != null }
        // While the profile isn't shown, the lambda presses back once and returns false. So each
        // poll steps back one screen until the profile appears.
        LiteScreens.await { profileShown() || run { lite.onBackPressedDispatcher.onBackPressed(); false } }

        // unlinked: the profile's settings, its avatar row, the preview's unlink, the dialog's confirmation
        LiteScreens.await { lite.findViewById<View?>(R.id.action_settings)?.isShown == true }
        lite.findViewById<View>(R.id.action_settings).performClick()
        LiteScreens.await { lite.findViewById<View?>(R.id.profile_edit_solterex)?.isShown == true }
        lite.findViewById<View>(R.id.profile_edit_solterex).performClick()
        LiteScreens.await { lite.findViewById<View?>(R.id.profile_solterex_unlink)?.isShown == true }
        lite.findViewById<View>(R.id.profile_solterex_unlink).performClick()
        LiteScreens.await { LiteScreens.fragments(lite).any { it is SolterexUnlinkDialog && it.dialog?.isShowing == true } }
        // The confirm button is looked up in the dialog fragment's own view, because the
        // activity's findViewById doesn't search a dialog's window.
        LiteScreens.fragments(lite).first { it is SolterexUnlinkDialog }.requireView().findViewById<View>(R.id.dialog_unlink_next).performClick()
        // This passes only once the server reports that the avatar is gone.
        LiteScreens.await { solterex() == null }
    }

    @Test
    fun aNomineesPictureInTheFeedOpensTheirProfile() {
        val cleo = LiteFeedSession("cleo@northwind.example")
        // The nomination exists on the server before the activity starts, so the feed has a
        // nomination row to show.
        runBlocking { cleo.api<NominationApi>().createNomination(CreateNominationRequest(listOf(2L), false, emptyList(), "Thanks, Ben", listOf(1L), null, null)) }
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        // Looks only at rows the RecyclerView has laid out as children. From each row's
        // UserNominationView it takes the first AvatarView child and returns the first one found,
        // or null.
        val nominee = {
            lite.findViewById<RecyclerView>(R.id.rvFeed).children
                .mapNotNull { row -> row.findViewById<UserNominationView?>(R.id.vUserNomination)?.children?.filterIsInstance<AvatarView>()?.firstOrNull() }.firstOrNull()
        }
        LiteScreens.await { nominee() != null }
        nominee()!!.performClick()
        LiteScreens.await { LiteScreens.fragments(lite).any { it is UserProfileFragment && it.isVisible } }
    }
}
