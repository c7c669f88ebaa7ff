package com.quaralio.consumer.ui.treasure_chest

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sticker.adapter.StickerAdapter
import app.sticker.adapter.StickersRowListItem
import com.quaralio.R
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 1 from the screen: the stickers tab opens the treasure chest on the user's streak and gold balance. */
@RunWith(RobolectricTestRunner::class)
class TreasureChestScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    @Test
    fun theStickersTabShowsTheUsersStreakAndGold() {
        ConsumerBackend().preferences.saveUserId(4)
        val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)
        activity.open(R.navigation.nav_graph_stickers)
        fun rows() = activity.findViewById<RecyclerView>(R.id.rvStreaks)?.adapter as StickerAdapter?
        fun balance() = activity.findViewById<TextView>(R.id.tvGoldBalance).text.toString()
        untilDone { rows()?.currentList?.any { it is StickersRowListItem } == true && balance().isNotEmpty() }

        // Dario's one streak, a sticker still being collected, under its category.
        assertEquals(1, rows()!!.currentList.filterIsInstance<StickersRowListItem>().single().progress)
        assertTrue(balance(), balance().contains("gold", ignoreCase = true))
    }
}
