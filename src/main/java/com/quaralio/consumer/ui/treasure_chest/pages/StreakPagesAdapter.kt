/*
 * Backs a two-page ViewPager2 of streaks: the lazily built title list, active then past, sets the
 * page count, and each position yields a StreaksFragment for its StreakType.
 */
package com.quaralio.consumer.ui.treasure_chest.pages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaralio.R
import com.quaralio.consumer.ui.treasure_chest.StreakType

class StreakPagesAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    val titles: List<String> by lazy {
        arrayListOf(
            fragment.getString(R.string.sticker_chest_active_streaks),
            fragment.getString(R.string.sticker_chest_past_streaks)
        )
    }

    override fun getItemCount(): Int {
        return titles.size
    }
    override fun createFragment(position: Int): Fragment {
        // Position 0 maps to ACTIVE and 1 to USED, matching the title order; any other position
        // throws.
        val streakType = when(position) {
            0 -> StreakType.ACTIVE
            1 -> StreakType.USED
            else -> throw IllegalArgumentException("invalid position: $position")
        }

        return StreaksFragment.newInstance(streakType)
    }
}
