/*
 * Wraps another streak grouper and adds a category labelled with the localized "all" string,
 * holding every streak from the wrapped grouping. The wrapped grouper's categories follow
 * unchanged after it.
 */
package com.quaralio.consumer.ui.treasure_chest.grouper

import android.content.Context
import app.treasure.items.group.StreakGrouper
import com.quaralio.R
import com.quaralio.consumer.ui.treasure_chest.StickersCategoryStreaksMap
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeCategory

class WithAllCategoryStreaksGrouper(
    private val context: Context,
    private val grouper: StreakGrouper<StickersCategoryStreaksMap>
) : StreakGrouper<StickersCategoryStreaksMap> {

    /**
     * Fixed id for the combined category, paired with the localized name below.
     */
    private val categoryId = -1

    /**
     * Resolved lazily, so the string lookup happens on the first grouping rather than at
     * construction.
     */
    private val categoryName by lazy {
        context.getString(R.string.all)
    }

    override fun group(streaks: List<Streak>): StickersCategoryStreaksMap {
        val groupedStreaks = grouper.group(streaks)

        // Flattening the wrapped map's values collects the streaks of every category, e.g.
        // categories holding two and one streaks give a three-streak list; a streak listed under
        // two categories appears twice.
        val streaksMap = groupedStreaks
            .values
            .flatten()

        val groupedMap = StickersCategoryStreaksMap()

        // An "all" category holding every streak comes first when there are any streaks
        if (streaksMap.isNotEmpty()) {
            groupedMap.put(
                PrizeCategory(categoryId, categoryName),
                streaksMap.toMutableList()
            )
        }

        // Added after the combined entry, so in an insertion-ordered map the combined category
        // comes first.
        groupedMap.putAll(groupedStreaks)

        return groupedMap
    }
}
