package com.quaralio.lite_android.ui.profile

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import api.request.CreateNominationRequest
import app.network.api.NominationApi
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.FeedFragment
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.profile.solterex.SolterexGenderFragment
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileFragment
import com.quaralio.lite_android.ui.view.AvatarView
import com.quaralio.lite_android.ui.view.UserNominationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From LiteActivity, signed in: the avatar editor from the profile tab (issue 31, 4) and a teammate's profile from a feed row (5). */
@RunWith(RobolectricTestRunner::class)
class ProfileFromDashboardTest {

    @Test
    fun theProfilesCreateAvatarOpensTheEditorWhoseBackReturnsToTheProfile() {
        LiteFeedSession("cleo@northwind.example")
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        lite.findViewById<View>(R.id.ivProfileContainer).performClick()
        LiteScreens.await { LiteScreens.shown(lite) is ProfileFragment && lite.findViewById<View?>(R.id.profileCreateSolterex)?.isShown == true }
        lite.findViewById<View>(R.id.profileCreateSolterex).performClick()
        // the editor's first step, its two heads
        LiteScreens.await { LiteScreens.shown(lite) is SolterexGenderFragment && lite.findViewById<View>(R.id.profile_solterex_gender_female).isShown }
        lite.onBackPressedDispatcher.onBackPressed()
        LiteScreens.await { LiteScreens.fragments(lite).any { it is ProfileFragment && it.isVisible } }
        assertEquals(R.id.lite_authFragment, LiteScreens.navController(lite).currentDestination?.id)
    }

    @Test
    fun aNomineesPictureInTheFeedOpensTheirProfile() {
        val cleo = LiteFeedSession("cleo@northwind.example")
        runBlocking { cleo.api<NominationApi>().createNomination(CreateNominationRequest(listOf(2L), false, emptyList(), "Thanks, Ben", listOf(1L), null, null)) }
        val lite = LiteScreens.start().get()
        LiteScreens.await { LiteScreens.shown(lite) is FeedFragment }
        val nominee = {
            lite.findViewById<RecyclerView>(R.id.rvFeed).children
                .mapNotNull { row -> row.findViewById<UserNominationView?>(R.id.vUserNomination)?.children?.filterIsInstance<AvatarView>()?.firstOrNull() }.firstOrNull()
        }
        LiteScreens.await { nominee() != null }
        nominee()!!.performClick()
        LiteScreens.await { LiteScreens.fragments(lite).any { it is UserProfileFragment && it.isVisible } }
    }
}
