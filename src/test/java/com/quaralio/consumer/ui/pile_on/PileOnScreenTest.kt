package com.quaralio.consumer.ui.pile_on

import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.net.api.GoldApi
import com.quaralio.R
import com.quaralio.consumer.ui.view.gold_balance.GoldBalanceView
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.feedActions
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import com.quaralio.consumer.watch.newMember
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** From the screen: in the home tab, the pile-on sheet of a feed video's action bar pays a tapped item in gold; without the gold it opens the gold purchase. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PileOnScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    /**
     * Opens the pile-on sheet on Dario's video with a touch and taps its first gold item once the balance shows [balance] and its
     * picture has loaded clear of its price. The sheet's answers come before its first frame, as on a phone that draws it late:
     * the clock stands (no frame, its window not attached) until the gold page has reached the sheet's pager.
     */
    private fun tapFirstItem(balance: Int): ZenroFenBottomSheet {
        val actions = VideoListScreenTest.videoActivity().pastTheTutorial().feedActions(1)
        fun sheet() = actions.childFragmentManager.findFragmentByTag("PILE_ON_BOTTOM_SHEET") as ZenroFenBottomSheet?
        LiteScreens.paused {
            touchAsSeen(actions.requireView().findViewById<View>(R.id.ivZenroFen))
            // a millisecond at a time until the touch has shown the sheet; then the clock stands
            val end = System.nanoTime() + 30_000_000_000
            while (sheet() == null && System.nanoTime() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            while ((sheet()?.view?.findViewById<ViewPager>(R.id.vpZenroFenMain)?.adapter?.count ?: 0) == 0 && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        fun items() = sheet()?.view?.findViewById<RecyclerView>(R.id.rvContributionItems)
        // the clock runs while the test waits, as on a device
        fun item() = items()?.findViewHolderForAdapterPosition(0)?.itemView
        untilDone { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); item()?.findViewById<ImageView>(R.id.ivIcon)?.drawable != null && sheet()!!.requireView().findViewById<GoldBalanceView>(R.id.viewGoldBalance).balance == balance }
        val icon = item()!!.findViewById<ImageView>(R.id.ivIcon)
        val picture = RectF(icon.drawable.bounds).also { icon.imageMatrix.mapRect(it); it.offset(icon.left + icon.paddingLeft + 0f, icon.top + icon.paddingTop + 0f) }
        val price = item()!!.findViewById<TextView>(R.id.tvName).run { RectF(left + 0f, top + 0f, right + 0f, bottom + 0f) }
        assertTrue("the picture $picture lies over the price $price", !RectF.intersects(picture, price))
        touchAsSeen(item()!!)
        return sheet()!!
    }

    @Test
    fun aTappedItemIsPaidInGold() {
        val ava = ConsumerBackend("ava@northwind.example").apply { preferences.saveUserId(1) }
        fun gold() = onMain { ava.api<GoldApi>().getGoldBalance()!!.balance }
        val before = gold()

        tapFirstItem(before)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        untilDone { gold() < before }

        // One extra sticker: 5 gold.
        assertEquals(before - 5, gold())
    }

    @Test
    fun withoutTheGoldTheGoldPurchaseOpensInstead() {
        newMember()

        val sheet = tapFirstItem(0)
        untilDone { sheet.childFragmentManager.findFragmentByTag("BuyGoldDialogFragment") != null }

        assertNotNull(sheet.childFragmentManager.findFragmentByTag("BuyGoldDialogFragment"))
    }
}
