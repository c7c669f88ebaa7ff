/*
 * Builds the rows of a streaks page: streaks are handed in or fetched for the stored user, then
 * filtered, converted and grouped by prize category, and the rows for the selected category are
 * posted to items. Both showStreaks and the listener callback run loadData and then updateItems in
 * one background coroutine. The map and categoryIndex are shared by updateItems,
 * getSelectedCategory and getStreak, so none of them may run before loadData has assigned the
 * lateinit map.
 */
package com.quaralio.consumer.ui.treasure_chest.pages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.common.ErrorSource
import app.prefs2.SurprisePreferences
import app.sticker.adapter.ListItem
import app.sticker.adapter.NoStickersListItem
import app.sticker.adapter.StickerCategoriesListItem
import app.sticker.adapter.StickersRowListItem
import app.treasure.items.callback.StreaksListener
import app.treasure.items.filter.StreakFilter
import app.treasure.items.group.StreakGrouper
import app.treasure.items.remote.StreakRepository
import com.quaralio.consumer.io.response.TreasureChestStreak
import com.quaralio.consumer.ui.treasure_chest.StickersCategoryStreaksMap
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeCategory
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StreaksViewModel(
      private val preferenceProvider: SurprisePreferences,
      private val stickersDataSource: StreakRepository,
      private val streaksFilter: StreakFilter,
      val byCategoryStickersGrouper: StreakGrouper<StickersCategoryStreaksMap>
                      ) : ViewModel(), ErrorSource, StreaksListener
{
    lateinit var map: StickersCategoryStreaksMap
    override val errors = MutableLiveData<Exception>()
    val  items = MutableLiveData<List<ListItem>>()
    // Position of the selected category in map; it is also passed to the category row as its
    // selected entry.
    var  categoryIndex: Int = 0
    val reloadForCategory = ReloadForCategory(this)


    fun showStreaks(received: List<TreasureChestStreak>?)
    {
        // Work runs off the main thread, which is why updateItems posts values instead of setting
        // them directly.
        viewModelScope.launch(context = Dispatchers.Default) {
            try
            {
                loadData(received)
                updateItems()
            }
            catch (e: Exception)
            {
                e.printStackTrace()
                postError(e)
            }
        }
    }


    fun updateItems()
    {
        val newItems = mutableListOf<ListItem>()
        val category = getSelectedCategory()
        // The whole list becomes a single placeholder item whenever the index gives no category or
        // the map is empty.
        val hasStreaks = null != category && !map.isEmpty()
        if (hasStreaks)
        {
            newItems += createStreakCategoryRow()
            newItems += createStreakRowItems(category!! )
            items.postValue(newItems)
        }
        else
        {
            newItems += NoStickersListItem()
            items.postValue(newItems)
        }
    }

    fun getSelectedCategory(): PrizeCategory?
    {
        return map.getPrizeCategoryAt(categoryIndex)
    }

    private fun createStreakCategoryRow(): StickerCategoriesListItem
    {
        // Labels follow the map's key order, and keys with a null name are left out.
        val categoryNames = map.keys.mapNotNull { it.name }
        return StickerCategoriesListItem(0, categoryNames, categoryIndex, 1)
    }

    private fun createStreakRowItems(category: PrizeCategory): List<StickersRowListItem>
    {
        // A category missing from the map yields no sticker rows instead of an error.
        val streaks: List<Streak> = map.getOrDefault(category, mutableListOf())
        // Each streak becomes one row: a null image URL becomes an empty string, the flag is true
        // when a prize instance is attached, and the last value is the number of sources.
        return streaks.map { streak ->
            StickersRowListItem(streak.sticker.id,
                                streak.sticker.name,
                                streak.sticker.imageUrl ?: "",
                                streak.prizeInstance != null,
                                streak.sources.size)
        }
    }

    fun getStreak(index: Int): Streak?
    {
        // List positions are offset by the rows shown before the first sticker row
        val itemsIndex = items.value?.indexOfFirst { it is StickersRowListItem }
        var selectedStreak: Streak? = null
        if (null != itemsIndex)
        {
            val streaks = map[getSelectedCategory()]
            selectedStreak = streaks?.getOrNull(index - itemsIndex)
        }

        return selectedStreak
    }

   override fun onStreaksLoaded(streaks: List<TreasureChestStreak>) {
       showStreaks(received = streaks)
   }

    suspend fun loadData(receivedStickers : List<TreasureChestStreak>?)
    {
        // A null list means nothing was handed in, so streaks are fetched for the stored user id.
        val received = receivedStickers ?: stickersDataSource.fetchStreaks(
            userId = preferenceProvider.getUserId())
        val filtered = streaksFilter.filter(received)
        val mapped = filtered.map { Streak.fromTreasureChestStreak(it) }
        val grouped = byCategoryStickersGrouper.group(mapped)
        // The map is replaced only after every step succeeds, so a failure leaves the previous
        // grouping in place.
        map = grouped
    }
}
