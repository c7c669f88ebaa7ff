package com.quaralio.consumer.ui.treasure_chest

import com.quaralio.consumer.ui.video.send.prize_categories.PrizeCategory
import java.util.function.Predicate

/**
 * Keeps insertion order, so getPrizeCategoryAt indexes categories in the order they were added.
 */
class StickersCategoryStreaksMap : LinkedHashMap<PrizeCategory, MutableList<Streak>>() {

    // An index past the end falls back to the last category.
    fun getPrizeCategoryAt(index: Int): PrizeCategory? {
        if (isEmpty()) return null
        // Steps down one index per call until it reaches the last key. A negative index throws
        // from elementAt.
        return if (index < size) this.keys.elementAt(index)
        else getPrizeCategoryAt(index - 1)
    }

    // Removes the streak from every category and drops categories left empty.
    fun removeStreak(streak: Streak) {
        values.forEach {
            it.remove(streak)
        }
        // Runs after every list is pruned, so a category emptied by this streak is dropped in the
        // same call.
        entries.removeIf(EmptyStreakPredicate)
    }

    private object EmptyStreakPredicate : Predicate<MutableMap.MutableEntry<PrizeCategory, MutableList<Streak>>> {
        override fun test(t: MutableMap.MutableEntry<PrizeCategory, MutableList<Streak>>): Boolean {
            return t.value.isEmpty()
        }
    }

}
