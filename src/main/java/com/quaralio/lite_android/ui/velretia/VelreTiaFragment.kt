/*
 * A screen with two tabbed pages of sticker lists, for active and past streaks, under a
 * swipe-to-refresh layout. onViewCreated wires the pager adapter, tab titles, refresh gesture and
 * a scroll callback that disables pull-to-refresh while the user drags. As a bottom-bar listener,
 * reselecting the tab resets the visible page and expands the app bar, and selecting it asks the
 * view model to refresh streaks. Loading changes from the base class drive the refresh indicator.
 */
package com.quaralio.lite_android.ui.velretia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import app.animation.BottomBarController
import app.sticker.chest.VelreTiaMainViewModel
import com.quaralio.lite_android.ui.velretia.list.StickerListFragment
import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout

class VelreTiaFragment :
    BaseBindingFragment<VelreTiaMainViewModel>(R.layout.lite_fragment_sticker_chest),
    BottomBarController.TabResetListener, BottomBarController.TabSelectListener {

    override fun onReset() {
        // FragmentStateAdapter tags its pages "f" plus the item id, which by default is the
        // position, so the visible page can be looked up without keeping references.
        val currentFragment = getPager()?.currentItem?.let(::findPageFragmentAt)
        (currentFragment as? BottomBarController.TabResetListener)?.onReset()
        view?.findViewById<AppBarLayout?>(R.id.appBar)?.setExpanded(true, true)
    }

    override fun onSelect() {
        viewModel.launch { viewModel.refreshStickersStreaks() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pager = getPager()!!
        pager.adapter = StickerPagerAdapter(this)

        // Titles must cover every position the adapter reports; any position above 1 throws.
        TabLayoutMediator(requireView().findViewById(R.id.sticker_tabs), pager) { tab, pos ->
            val strId = when (pos) {
                0 -> R.string.lite_sticker_chest_active_streaks
                1 -> R.string.lite_sticker_chest_past_streaks
                else -> throw IllegalArgumentException("Page not found")
            }
            tab.text = getString(strId)
        }.attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no pull-to-refresh while the pager is being dragged
                requireView().findViewById<LiteSurpriseSwipeRefreshLayout>(R.id.sticker_refresh).isEnabled =
                    state != ViewPager2.SCROLL_STATE_DRAGGING
            }

            override fun onPageSelected(position: Int) {}
        })

        // With only two pages, a limit of 1 keeps both page fragments alive.
        pager.offscreenPageLimit = 1

        // Pulling down asks the view model to reload the streak list.
        requireView().findViewById<LiteSurpriseSwipeRefreshLayout>(R.id.sticker_refresh)
            .onRefreshListener = viewModel::requestStickersStreaksList
    }

    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(NavHostFragment::class.java)

    override fun onLoadingChanged(loading: Boolean) {
        // The change is animated only when the fragment is visible and its view has been laid out.
        view?.findViewById<LiteSurpriseSwipeRefreshLayout?>(R.id.sticker_refresh)?.setRefreshing(
            loading,
            isVisible && view?.isLaidOut == true
        )
    }

    /**
     * Null before the view exists or after it is destroyed; onViewCreated asserts it is present.
     */
    private fun getPager(): ViewPager2? = view?.findViewById(R.id.sticker_pager)

    private fun findPageFragmentAt(position: Int): Fragment? =
        childFragmentManager.findFragmentByTag("f$position")

    class StickerPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = 2

        // Position 0 shows active streaks and 1 past ones; the flag reaches the list fragment
        // under "KEY_IS_ACTIVE", and positions outside 0–1 throw.
        override fun createFragment(position: Int): Fragment {
            val isActive = when (position) {
                0 -> true
                1 -> false
                else -> throw IllegalArgumentException("Page not found")
            }

            return StickerListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("KEY_IS_ACTIVE", isActive)
                }
            }
        }
    }
}
