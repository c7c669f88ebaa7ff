package com.quaralio.consumer.ui.treasure_chest

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.net.api.GoldApi
import app.net.api.StreakService
import app.sticker.adapter.StickerAdapter
import app.sticker.adapter.StickersRowListItem
import com.quaralio.R
import com.quaralio.consumer.ui.swap_streak.SwapStickerFragment
import com.quaralio.consumer.ui.treasure_chest.claim_screen.ClaimedDialogFragment
import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakActionDialogFragment
import com.quaralio.consumer.ui.video.send.customize.adapters.GiftsAdapter
import com.quaralio.consumer.ui.treasure_chest.streak_details.StreakDetailsBottomSheet
import com.quaralio.consumer.ui.video.send.SendTestSupport
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import com.quaralio.consumer.watch.newMember
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.untilDone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * From the screen: the stickers tab opens the treasure chest on the user's streak and gold
 * balance; a new member's one-time gift of a sticker shows there, its details tell what it lacks,
 * and with gold it is completed and redeemed; a complete streak is paid forward from its row, and an
 * incomplete one swapped for a cheaper sticker on the swap screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class TreasureChestScreenTest {

    private val JSON = "application/json".toMediaType()

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    /**
     * VideoActivity as the launcher opens it, past its tutorial, on its stickers tab (after the
     * profile tab when [profileFirst]); gives the treasure chest screen.
     */
    private fun chest(profileFirst: Boolean = false): Fragment {
        val activity = VideoListScreenTest.videoActivity().pastTheTutorial()
        fun shown() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
        if (profileFirst) {
            tapAsSeen(activity.findViewById(R.id.ivMe))
            untilDone { shown()?.view?.findViewById<TextView>(R.id.fullNameTv)?.text?.isNotEmpty() == true }
        }
        tapAsSeen(activity.findViewById(R.id.ivChest))
        untilDone { shown() is TreasureChestFragment }
        return shown() as TreasureChestFragment
    }

    @Test
    fun theStickersTabShowsTheUsersStreakAndGold() {
        ConsumerBackend().preferences.saveUserId(4)
        val activity = chest().requireActivity()
        fun rows() = activity.findViewById<RecyclerView>(R.id.rvStreaks)?.adapter as StickerAdapter?
        fun balance() = activity.findViewById<TextView>(R.id.tvGoldBalance).text.toString()
        untilDone { rows()?.currentList?.any { it is StickersRowListItem } == true && balance().isNotEmpty() }

        // Dario's one streak, a sticker still being collected, under its category.
        assertEquals(1, rows()!!.currentList.filterIsInstance<StickersRowListItem>().single().progress)
        assertTrue(balance(), balance().contains("gold", ignoreCase = true))
    }

    /**
     * A new member's chest, after the profile tab (which keeps the member's profile, telling that
     * the one-time gift is still to be had): the gift's sticker, shown whole, taken, its streak's details opened.
     */
    private fun giftedStreakDetails(): Pair<Fragment, View> {
        val chest = chest(profileFirst = true)
        val activity = chest.requireActivity()
        fun gift() = chest.childFragmentManager.findFragmentByTag("GiftStickersDialog")?.view
        // the gift is offered two seconds after the profile shows it available
        untilDone { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); gift() != null }
        // the gifted sticker, once loaded, shows whole in the dialog
        val sticker = gift()!!.findViewById<View>(R.id.ivSticker00)
        untilDone { sticker.findViewById<ImageView>(R.id.ivIconLarge).drawable != null }
        val seen = Rect()
        assertTrue("the sticker is cut off", sticker.getGlobalVisibleRect(seen) && seen.width() == sticker.width && seen.height() == sticker.height)
        tapAsSeen(gift()!!.findViewById(R.id.btnGotIt))

        val rows = activity.findViewById<RecyclerView>(R.id.rvStreaks)
        fun row() = (rows.adapter as StickerAdapter).currentList.indexOfFirst { it is StickersRowListItem }
        untilDone { row() >= 0 && rows.findViewHolderForAdapterPosition(row()) != null }
        tapAsSeen(rows.findViewHolderForAdapterPosition(row())!!.itemView)
        fun details() = chest.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StreakDetailsBottomSheet>().firstOrNull()?.view
        untilDone { details()?.findViewById<TextView>(R.id.tvXGold)?.text?.isNotEmpty() == true }
        return chest to details()!!
    }

    @Test
    fun aNewMembersGiftedStickerShowsInTheChestWithWhatItLacks() {
        newMember()
        val details = giftedStreakDetails().second

        // one sticker of three given: two lack, and without gold the sheet offers to get some
        assertEquals("2 more stickers to go", details.findViewById<TextView>(R.id.ivStickersLackNumber).text.toString())
        assertTrue(details.findViewById<View>(R.id.btnGetGold).isShown)
    }

    @Test
    fun aStreakCompletedWithGoldIsRedeemed() {
        val me = newMember()
        SendTestSupport.acceptPayments(true)
        onMain { me.api<GoldApi>().buyGoldPackage(1, mapOf("stripe_token" to "tok_visa")) }
        SendTestSupport.acceptPayments(false)
        val (chest, details) = giftedStreakDetails()

        tapAsSeen(details.findViewById<View>(R.id.btnComplete).findViewById(R.id.button))
        fun claimed() = chest.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ClaimedDialogFragment>().firstOrNull()?.view
        untilDone { claimed()?.isShown == true }

        // the claimed screen shows the Sunny sticker's prize
        assertEquals("the claimed screen's prize", "Lunch voucher", claimed()?.findViewById<TextView>(R.id.tvPrizeName)?.text?.toString())

        // the sticker's gold price paid, and the streak used for its prize
        assertEquals(75, onMain { me.api<GoldApi>().getGoldBalance()!!.balance })
        assertEquals("used", onMain { me.api<StreakService>().getStreaks(me.preferences.getUserId(), take = 10) }.single().status)
    }

    /**
     * A member whose one-time gift is still to be had, with a streak already in the chest
     * (a Rocket from Ava's surprise, opened): once the gift is given, the chest lists its new
     * streak beside the Rocket.
     */
    @Test
    fun theGiftsNewStreakJoinsTheStreaksAlreadyInTheChest() {
        val ava = OkHttpClient().newCall(Request.Builder().url("https://backend.example/login")
            .post("""{"sign_in":{"email":"ava@northwind.example","password":"secret123"}}""".toRequestBody(JSON))
            .build()).execute().use { it.header("Authorization")!! }
        val me = newMember()
        SendTestSupport.acceptPayments(true)
        val rocket = """{"receiver_type":"user","receiver_value":"${me.preferences.getUserId()}","receiver_value_type":"id","source_feed_instance_id":2,"prize_selector_option_id":2,"payment_token":"tok_visa"}"""
        val surprise = OkHttpClient().newCall(Request.Builder().url("https://backend.example/surprises").header("Authorization", ava)
            .post(rocket.toRequestBody(JSON)).build()).execute().use { JSONObject(it.body!!.string()).getInt("id") }
        SendTestSupport.acceptPayments(false)
        (me.retrofit.callFactory() as OkHttpClient).newCall(Request.Builder().url("https://backend.example/surprises/$surprise/reveal")
            .post("{}".toRequestBody(JSON)).build()).execute().close()

        val chest = chest(profileFirst = true)
        val activity = chest.requireActivity()
        untilDone { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); chest.childFragmentManager.findFragmentByTag("GiftStickersDialog") != null }
        fun names() = (activity.findViewById<RecyclerView>(R.id.rvStreaks).adapter as StickerAdapter).currentList
            .filterIsInstance<StickersRowListItem>().map { it.name }.toSet()
        untilDone { names() == setOf("Rocket", "Sunny") }
        assertEquals(setOf("Rocket", "Sunny"), names())
    }

    private val cleo by lazy { ConsumerBackend("cleo@northwind.example").apply { preferences.saveUserId(3) } }

    private fun cleosStreak(id: Int) = onMain { cleo.api<StreakService>().getStreaks(3, take = 10) }.single { it.id == id }

    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    /** Cleo's chest: taps [button] on the row of her [sticker] streak; gives the chest's navigation host. */
    private fun tapOnCleosRow(sticker: String, button: Int): Fragment {
        cleo
        val activity = chest().requireActivity()
        fun rows() = activity.findViewById<RecyclerView>(R.id.rvStreaks)
        fun row() = (rows()?.adapter as StickerAdapter?)?.currentList?.indexOfFirst { it is StickersRowListItem && it.name == sticker } ?: -1
        untilDone { row() >= 0 && rows().apply { scrollToPosition(row()) }.findViewHolderForAdapterPosition(row()) != null }
        tapAsSeen(rows().findViewHolderForAdapterPosition(row())!!.itemView.findViewById(button))
        return activity.supportFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun aCompleteStreakIsPaidForwardFromItsRow() {
        val host = tapOnCleosRow("Cup", R.id.bPayItForward)
        fun dialog() = host.withChildren().filterIsInstance<StreakActionDialogFragment>().firstOrNull()
        untilDone { dialog()?.view != null }
        tapAsSeen(dialog()!!.requireView().findViewById<View>(R.id.btnAction).findViewById(R.id.button))
        untilDone { dialog() == null }

        assertNull("the dialog stays open", dialog())

        assertEquals("used", cleosStreak(3).status)
    }

    @Test
    fun aStreakIsSwappedForACheaperStickerOnTheSwapScreen() {
        val host = tapOnCleosRow("Rocket", R.id.swapStreak)
        fun swap() = host.withChildren().filterIsInstance<SwapStickerFragment>().firstOrNull()?.view
        val pager = { swap()?.findViewById<ViewPager2>(R.id.prizesViewPager) }
        fun sunny() = (pager()?.adapter as GiftsAdapter?)?.list?.indexOfFirst { it.sticker?.name == "Sunny" } ?: -1
        untilDone { sunny() >= 0 && (pager()!!.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(sunny()) != null }
        (pager()!!.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(sunny())!!.itemView.findViewById<View>(R.id.transformView).performClick()
        untilDone { swap()?.findViewById<View>(R.id.stickerSwapView)?.isShown == true }
        swap()!!.findViewById<View>(R.id.swapBtn).findViewById<View>(R.id.button).performClick()
        untilDone { swap() == null }

        // the Rocket streak given up, and the Sunny sticker taken in its place
        assertEquals("used", cleosStreak(4).status)
        assertEquals(1, onMain { cleo.api<StreakService>().getStreaks(3, take = 10) }.count { it.status == "active" && it.id > 4 })
    }
}
