package com.quaralio.lite_android.ui.surprise_day

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import api.request.CreateNominationRequest
import api.request.ManagerSurpriseBoxApproveRequestBody
import app.network.api.NominationApi
import app.network.api.ProfileApi
import app.network.api.SurpriseBoxManagerApi
import app.tutorial.TutorialStore
import com.mapbox.mapboxsdk.maps.MapView
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.call
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.newOwner
import com.quaralio.lite_android.ui.surprise_day.main.BoxRevealDialog
import com.quaralio.lite_android.ui.surprise_day.main.DorvoRaMainFragment
import com.quaralio.lite_android.ui.surprise_day.map.DorvoRaMapFragment
import com.quaralio.lite_android.ui.surprise_day.tutorial.DorvoRaTutorialFragment
import com.quaralio.lite_android.ui.surprise_day.winners_feed.actions.WinnersFeedActionsFragment
import com.quaralio.lite_android.ui.view.core.ImageWithText
import com.quaralio.lite_android.ui.velretia.detail.StickerDetailFragment
import com.quaralio.lite_android.ui.velretia.dialog.StickerWinDialog
import com.quaralio.lite_android.ui.velretia.list.StickerListFragment
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import kotlinx.coroutines.runBlocking
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Surprise day and the sticker chest from their screens, with Ben signed in to LiteActivity, drawn as on a phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SurpriseDayScreenTest {

    private fun startSignedIn(email: String): LiteActivity {
        LiteFeedSession(email) // the session is kept in the app's preferences
        return onTheDashboard(LiteScreens.start().get())
    }

    private fun onTheDashboard(activity: LiteActivity): LiteActivity {
        await { activity.find<Fragment>{ it.javaClass.simpleName == "DashboardFragment" && it.isResumed } }
        return activity
    }

    /** Pia, a new owner, with [boxes] boxes that Olga, a new workspace's manager, approved; she has opened [opened]: her email. */
    private fun newOwnerWithBoxes(boxes: Int, opened: Int = 0): String {
        val (pia, email) = newOwner("Pia")
        val olga = newOwner("Olga").first
        val id = call("GET", "api/v1/profile", pia).asJsonObject["id"].asLong
        repeat(boxes) {
            val nomination = call("POST", "api/v1/nominations", olga, """{"candidate_ids":[$id],"sub_category_ids":[],"message":"Thanks"}""")
            call("POST", "api/v1/manager/surprise_boxes/${nomination.asJsonObject["id"]}/approve", olga, """{"prize_value":10}""")
        }
        call("GET", "api/v1/surprise_boxes", pia).asJsonArray.drop(boxes - opened).forEach { call("POST", "api/v1/surprise_boxes/${it.asJsonObject["id"]}/reveal", pia) }
        return email
    }

    /** Taps the view [id] of [fragment] once it is shown and enabled. */
    private fun tapWhenShown(fragment: Fragment, id: Int) =
        await { fragment.requireView().findViewById<View>(id).takeIf { it.isShown && it.isEnabled } }.performClick()

    /** Opens surprise day as the feed's surprise day card does, its tutorial seen before. */
    private fun openSurpriseDay(activity: LiteActivity): DorvoRaFlowFragment {
        runBlocking { KoinContextHandler.get().get<TutorialStore>().markTutorialShown() }
        activity.getViewModel().openDorvoRa()
        return await { activity.find<DorvoRaFlowFragment>()?.takeIf { it.isResumed } }
    }

    /** A box for [nominee] (Ben, 2; Cleo, 3): the other of the two nominates, Ava approves. */
    private fun boxFor(nominee: Long = 2L) {
        val nominator = if (nominee == 2L) "cleo@northwind.example" else "ben@northwind.example"
        val nomination = LiteFeedSession(nominator).api<NominationApi>().let {
            runBlocking { it.createNomination(CreateNominationRequest(listOf(nominee), false, emptyList(), "Thanks", emptyList(), null, null)) }
        }
        LiteFeedSession("ava@northwind.example").api<SurpriseBoxManagerApi>().let {
            runBlocking { it.approveSurpriseBox(nomination.id!!, ManagerSurpriseBoxApproveRequestBody(20)) }
        }
    }

    /** Taps the front box of the main screen's shelf; gives the reveal it opens, its box shown once [opened] (its opening played). */
    private fun openFrontBox(activity: LiteActivity, main: DorvoRaMainFragment, opened: Boolean = true): BoxRevealDialog {
        val shelf = main.requireView().findViewById<RecyclerView>(R.id.surprise_main_boxes_list)
        await { shelf.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.item_box)?.takeIf { it.hasOnClickListeners() } }
            .performClick()
        val reveal = await { activity.find<BoxRevealDialog>()?.takeIf { it.isResumed } }
        if (opened) await { reveal.requireView().findViewById<TextView>(R.id.tvMessage).text?.takeIf { it.isNotEmpty() } } // "tap to open"
        return reveal
    }

    /** Opens the front box and taps it: its sticker, words, message and buttons come, and "Add to my chest" closes the reveal. */
    private fun revealFrontBox(activity: LiteActivity, main: DorvoRaMainFragment) {
        val reveal = openFrontBox(activity, main)
        tapWhenShown(reveal, R.id.ivBoxReveal)
        await { reveal.requireView().findViewById<TextView>(R.id.tvPrizeDescription).text?.toString()?.takeIf { it.isNotEmpty() } }
        repeat(10) { idle(100) } // the words slide in, frame by frame
        val message = reveal.requireView().findViewById<TextView>(R.id.tvMessage)
        assertTrue(message.isShown && message.alpha == 1f) // "You collected a sticker!", or the streak's
        tapWhenShown(reveal, R.id.btnAddToChest)
        await { activity.takeIf { it.find<BoxRevealDialog>() == null } }
    }

    @Test
    fun theTutorialClosesToTheShelfWhereABoxRevealsItsSticker() {
        boxFor()
        val activity = startSignedIn("ben@northwind.example")
        activity.getViewModel().openDorvoRa() // not seen yet: the tutorial first
        await { activity.find<DorvoRaTutorialFragment>()?.takeIf { it.isResumed } }
        activity.onBackPressedDispatcher.onBackPressed() // as the video's end closes it
        val main = await { activity.find<DorvoRaMainFragment>()?.takeIf { it.isResumed } }
        await { activity.find<DorvoRaTutorialFragment>() == null }

        val reveal = openFrontBox(activity, main)
        reveal.requireView().findViewById<View>(R.id.ivBoxReveal).performClick()
        await { reveal.requireView().findViewById<TextView>(R.id.tvPrizeDescription).text?.toString()?.takeIf { it.isNotEmpty() } }
    }

    /** The reveal closed (back) while its sparkles still play; their chain stops with the views gone. */
    @Test
    fun theRevealClosedWhileItAnimatesStopsItsAnimations() {
        boxFor(3L) // Cleo's: Ben's chest stays as the chest's test reads it
        val activity = startSignedIn("cleo@northwind.example")
        openSurpriseDay(activity)
        val reveal = openFrontBox(activity, await { activity.find<DorvoRaMainFragment>()?.takeIf { it.isResumed } })
        reveal.requireView().findViewById<View>(R.id.ivBoxReveal).performClick()
        await { reveal.requireView().findViewById<TextView>(R.id.tvPrizeDescription).text?.toString()?.takeIf { it.isNotEmpty() } }
        idle(700) // the second of the three sparkles flies
        reveal.requireDialog().onBackPressed()
        idle(2000) // the rest of the sparkles' time
        assertNull(activity.find<BoxRevealDialog>())
    }

    /** The reveal of a streak's last box closed (back) while its stickers join: their chain stops with the dialog gone, and the app runs on. */
    @Test
    fun aStreaksLastBoxClosedWhileItsStickersJoinLeavesTheAppRunning() {
        // three boxes for Pia, who has opened two: the third completes her streak
        val activity = startSignedIn(newOwnerWithBoxes(3, opened = 2))
        openSurpriseDay(activity)
        val main = await { activity.find<DorvoRaMainFragment>()?.takeIf { it.isResumed } }
        val reveal = openFrontBox(activity, main)
        tapWhenShown(reveal, R.id.ivBoxReveal)
        // the streak's stickers join: the first grows to two and a half times its size
        await { reveal.requireView().findViewById<View>(R.id.ivSticker1).takeIf { it.scaleX > 1.5f } }
        reveal.requireDialog().onBackPressed()
        repeat(30) { idle(100) } // the rest of the chain's time, frame by frame
        assertNull(activity.find<BoxRevealDialog>())
        assertTrue(main.isResumed && !activity.isFinishing)
    }

    /**
     * Signed in by her mailed link, a new owner leaves surprise day with the phone's Back for the dashboard, not the sign-in screens.
     * A Back that comes as surprise day is added, before its sheet begins to open, closes it too.
     */
    @Test
    fun backClosesSurpriseDayOntoTheDashboardAfterASignInByLink() {
        val activity = onTheDashboard(LiteScreens.signInByMailedLink(newOwner("Pia").second).get())
        var pressed = false
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f !is DorvoRaFlowFragment) return
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                Handler(Looper.getMainLooper()).postAtFrontOfQueue { // the next thing the phone does
                    pressed = true
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }, true)
        runBlocking { KoinContextHandler.get().get<TutorialStore>().markTutorialShown() }
        activity.getViewModel().openDorvoRa()
        await { activity.takeIf { pressed && it.find<DorvoRaFlowFragment>() == null } }

        openSurpriseDay(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        await { activity.takeIf { it.find<DorvoRaFlowFragment>() == null } }
        assertEquals(R.id.lite_authFragment, LiteScreens.navController(activity).currentDestination?.id)
        onTheDashboard(activity)
    }

    /**
     * Her streak completed, "See my prize" takes a new owner signed in by her link to the streak's detail and its Claim.
     * Claimed, its win closed, the Claim that still shows, tapped again, toasts the server's message.
     */
    @Test
    fun seeMyPrizeOpensTheCompletedStreaksDetailWithItsClaim() {
        val activity = onTheDashboard(LiteScreens.signInByMailedLink(newOwnerWithBoxes(3, opened = 2)).get())
        openSurpriseDay(activity)
        val reveal = openFrontBox(activity, await { activity.find<DorvoRaMainFragment>()?.takeIf { it.isResumed } })
        tapWhenShown(reveal, R.id.ivBoxReveal)
        tapWhenShown(reveal, R.id.btnAction2) // "See my prize", once the streak's stickers have joined

        val detail = await { activity.find<StickerDetailFragment>()?.takeIf { it.isResumed } }
        assertEquals("Claim", detail.requireView().findViewById<TextView>(R.id.sticker_detail_action).text.toString())
        await { activity.takeIf { it.find<DorvoRaFlowFragment>() == null } } // the sheet closed over the chest
        assertEquals(R.id.lite_authFragment, LiteScreens.navController(activity).currentDestination?.id)

        tapWhenShown(detail, R.id.sticker_detail_action)
        tapWhenShown(await { activity.find<StickerWinDialog>()?.takeIf { it.isResumed } }, R.id.btnStickerWinClose)
        tapWhenShown(await { activity.find<StickerDetailFragment>()?.takeIf { it.isResumed } }, R.id.sticker_detail_action)
        val toast = await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastTv)?.text?.toString() }
        assertEquals("This streak is already claimed", toast)
    }

    /**
     * A reveal closed (back) while its box's explosion plays; the next box, which completes the streak,
     * reveals its sticker, words and buttons.
     */
    @Test
    fun aRevealClosedDuringItsExplosionLeavesTheNextBoxToReveal() {
        val activity = startSignedIn(newOwnerWithBoxes(3, opened = 1))
        openSurpriseDay(activity)
        val main = await { activity.find<DorvoRaMainFragment>()?.takeIf { it.isResumed } }
        val reveal = openFrontBox(activity, main)
        val explosion = reveal.requireView().findViewById<ImageView>(R.id.ivBoxExplosion)
        tapWhenShown(reveal, R.id.ivBoxReveal)
        await(stepMs = 5) { explosion.takeIf { it.isShown && (it.drawable as AnimationDrawable).isRunning } } // it plays for some 30 ms
        reveal.requireDialog().onBackPressed()
        idle(2000) // the rest of the explosion's time
        revealFrontBox(activity, main)
    }

    /** A reveal closed (back) while it opens, before its box is tapped; the next box reveals its sticker, words and buttons. */
    @Test
    fun aRevealClosedWhileItOpensLeavesTheNextBoxToReveal() {
        val activity = startSignedIn(newOwnerWithBoxes(2))
        openSurpriseDay(activity)
        val main = await { activity.find<DorvoRaMainFragment>()?.takeIf { it.isResumed } }
        val reveal = openFrontBox(activity, main, opened = false)
        assertEquals("", reveal.requireView().findViewById<TextView>(R.id.tvMessage).text.toString()) // its background still grows
        reveal.requireDialog().onBackPressed()
        idle(1000) // the rest of the opening's time
        revealFrontBox(activity, main)
    }

    @Test
    fun theWinnersFeedBelowTheShelfTakesALike() {
        val activity = startSignedIn("ben@northwind.example")
        val flow = openSurpriseDay(activity)
        await { flow.view?.findViewById<ViewPager2>(R.id.sd_pager_vertical)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
            .currentItem = 1 // swiped down to the winners
        val actions = await { activity.find<WinnersFeedActionsFragment>()?.takeIf { it.isResumed } }
        val like = actions.requireView().findViewById<ImageWithText>(R.id.ivLike)
        val likes = await { like.text?.toString()?.takeIf { it.isNotEmpty() } }
        like.performClick()
        await { like.text.toString().takeIf { it != likes } } // the server's count, one up or down as Ben had liked it
    }

    @Test
    fun theMapShowsATappedMembersPrizes() {
        LiteFeedSession("ben@northwind.example").api<ProfileApi>().let {
            runBlocking { it.updateProfile(mapOf("latitude" to 39.78, "longitude" to -89.65)) }
        }
        val activity = startSignedIn("ben@northwind.example")
        val flow = openSurpriseDay(activity)
        await { flow.view?.findViewById<ViewPager>(R.id.sd_pager_horizontal) }.currentItem = 0 // swiped to the map
        val map = await { activity.find<DorvoRaMapFragment>()?.takeIf { it.isResumed } }
        val mapView = await { map.requireView().findViewById<View>(R.id.mapContainer) as? android.view.ViewGroup }
            .let { await { it.getChildAt(0) as? MapView } }
        // the camera comes to Ben, the signed-in member, in the middle of the map once the map has its members
        await { map.viewModel.users.value?.takeIf { users -> users.any { it.isCurrentUser } } }

        tap(mapView, mapView.width / 2f, mapView.height / 2f)
        await { map.requireView().findViewById<TextView>(R.id.headerName).text.toString().takeIf { it == "Ben Okafor" } }
        await { activity.findViewById<TextView>(R.id.selectedName)?.text?.toString()?.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aCollectedStreaksRowOpensItsDetails() {
        val activity = startSignedIn("ben@northwind.example")
        activity.findViewById<View>(BottomNavigationAction.TREASURE_CHEST.buttonId).performClick()
        val list = await { activity.find<StickerListFragment>()?.takeIf { it.isResumed && (it.adapter?.itemCount ?: 0) > 1 } }
        val collected = list.adapter!!.items.indexOfFirst { it.streak?.prize?.name == "Lunch voucher" }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.sticker_list)
        rows.scrollToPosition(collected) // the chest lists newest first
        await { rows.findViewHolderForAdapterPosition(collected)?.itemView?.findViewById<View>(R.id.sticker_root_container) }
            .performClick()

        val detail = await { activity.find<StickerDetailFragment>()?.takeIf { it.isResumed } }
        val view = detail.requireView()
        assertEquals("Food", view.findViewById<TextView>(R.id.sticker_detail_action1_text).text.toString())
        val claim = view.findViewById<TextView>(R.id.sticker_detail_action)
        assertEquals("Claim", claim.text.toString())
        assertTrue(claim.isEnabled) // the claim itself: ClaimStickersStreaksTest, on another of Ben's collected streaks
    }

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun idle(ms: Long) = LiteScreens.run(ms) // frames tied to the clock, as LiteScreens runs them

    /** Runs the app (its clock included, for its animations) in steps of [stepMs] until [value] gives something. */
    private fun <T> await(stepMs: Long = 100, value: () -> T?): T {
        var found: T? = null
        awaitMain(20_000) {
            idle(stepMs)
            found = value()
            found != null
        }
        return found!!
    }

    private inline fun <reified T : Fragment> LiteActivity.find(noinline test: (T) -> Boolean = { true }): T? =
        find(supportFragmentManager, T::class.java, test)

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>, test: (T) -> Boolean): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && test(type.cast(fragment)!!)) return type.cast(fragment)
            find(fragment.childFragmentManager, type, test)?.let { return it }
        }
        return null
    }
}
