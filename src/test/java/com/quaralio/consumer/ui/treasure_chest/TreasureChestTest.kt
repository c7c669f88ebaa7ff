/*
 * Two view-model checks on user 4's treasure chest against the backend. The first builds a
 * StreaksViewModel with a filter for active streaks and a category grouper, calls showStreaks, and
 * reads the items it publishes: a category row first, then exactly one unclaimed streak row. The
 * second fetches an active streak directly, wraps it in a StreakActionViewModel and calls claim.
 * It expects an error with a message and no claimed streak.
 */
package com.quaralio.consumer.ui.treasure_chest

import app.database.DatabaseHolder
import app.feed.state.FavoriteAwareRegistry
import app.feed.state.LocalFeedInstanceRegistry
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import com.quaralio.consumer.ui.treasure_chest.interactor.ApiStreaksInteractor
import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakActionViewModel
import com.quaralio.consumer.utils.SurpriseTelephonyManagerImp
import com.quaralio.consumer.watch.onMain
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The treasure chest opens on the user's active sticker streaks. */
@RunWith(RobolectricTestRunner::class)
class TreasureChestTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theChestListsTheActiveStreaksByCategory() {
        val backend = ConsumerBackend()
        backend.preferences.saveUserId(4)
        // The filter lets only active streaks into the list, and the grouper wraps a
        // CategoryStreakGrouper with the app context.
        val viewModel = StreaksViewModel(backend.preferences, ApiStickersDataSource(backend.api()), StreakTypeFilter(StreakType.ACTIVE),
            WithAllCategoryStreaksGrouper(backend.context, CategoryStreakGrouper()))
        var items: List<ListItem>? = null
        viewModel.items.observeForever { items = it }

        // items stays null until the first list is published, which is what the wait below relies
        // on.
        viewModel.showStreaks(null)
        untilDone { items != null }

        // The category row first, then Dario's one streak: a sticker still being collected.
        assertTrue(items!!.first() is StickerCategoriesListItem)
        // single fails unless exactly one streak row is shown.
        val row = items!!.filterIsInstance<StickersRowListItem>().single()
        assertFalse(row.isClaimed)
        // A progress of 1 with isClaimed false is a sticker still being collected.
        assertEquals(1, row.progress)
    }

    @Test
    fun anIncompleteStreakIsNotRedeemed() {
        val backend = ConsumerBackend()
        backend.preferences.saveUserId(4)
        // The streak comes straight from the data source, run on the main thread. first throws if
        // user 4 has no active streak.
        val incomplete = onMain { ApiStickersDataSource(backend.api()).fetchStreaks(4) }.first { it.status == "active" }
        val global = LocalFeedInstanceRegistry()
        val feed = FeedVideoDataSourceAdapter(backend.context, backend.api(), backend.preferences, FavoriteDataSource(backend.api()), global, FavoriteAwareRegistry(global))
        // The same DatabaseHolder is given to both the view model and the ProfileDataSource it
        // uses.
        val holder = DatabaseHolder(backend.context)
        val viewModel = StreakActionViewModel(Streak.fromTreasureChestStreak(incomplete), holder,
            ProfileDataSource(backend.context, backend.api(), feed, backend.preferences, SurpriseTelephonyManagerImp(backend.context), holder),
            ApiStreaksInteractor(backend.preferences, backend.api()))
        var error: Exception? = null
        // Null values are skipped, so only a real error ends the wait below.
        viewModel.errors.observeForever { if (it != null) error = it }

        viewModel.claim()
        untilDone { error != null }
        // The failed claim must carry a readable message, not just any exception.
        assertTrue(error!!.message!!.isNotBlank())
        // A refused claim leaves claimedStreak unset.
        assertNull(viewModel.claimedStreak.value)
    }
}
