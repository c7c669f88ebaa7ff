package com.quaralio.consumer.ui.treasure_chest

import app.sticker.adapter.ListItem
import app.sticker.adapter.StickerCategoriesListItem
import app.sticker.adapter.StickersRowListItem
import app.treasure.items.filter.StreakTypeFilter
import app.treasure.items.group.CategoryStreakGrouper
import com.quaralio.consumer.ui.treasure_chest.datasource.stickers.ApiStickersDataSource
import com.quaralio.consumer.ui.treasure_chest.grouper.WithAllCategoryStreaksGrouper
import com.quaralio.consumer.ui.treasure_chest.pages.StreaksViewModel
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 1 of the consumer rewards: the treasure chest opens on the user's active sticker streaks. */
@RunWith(RobolectricTestRunner::class)
class TreasureChestTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theChestListsTheActiveStreaksByCategory() {
        val backend = ConsumerBackend()
        backend.preferences.saveUserId(4)
        val viewModel = StreaksViewModel(backend.preferences, ApiStickersDataSource(backend.api()), StreakTypeFilter(StreakType.ACTIVE),
            WithAllCategoryStreaksGrouper(backend.context, CategoryStreakGrouper()))
        var items: List<ListItem>? = null
        viewModel.items.observeForever { items = it }

        viewModel.showStreaks(null)
        untilDone { items != null }

        // The category row first, then Dario's one streak: a sticker still being collected.
        assertTrue(items!!.first() is StickerCategoriesListItem)
        val row = items!!.filterIsInstance<StickersRowListItem>().single()
        assertFalse(row.isClaimed)
        assertEquals(1, row.progress)
    }
}
