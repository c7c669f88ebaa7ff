/*
 * Hosts the first vertical page of DorvoRaFlowFragment: a horizontal pager of the map, main and
 * prize collection screens that opens on the main one. Swiping follows
 * sharedViewModel.positionLive, progressAction.dayIndex can move the pager, and every page
 * selection writes viewModel.loadingData.
 */
package com.quaralio.lite_android.ui.surprise_day

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.common.observeLiveData as observeWithLild
import app.progress.ProgressViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.surprise_day.main.DorvoRaMainFragment
import com.quaralio.lite_android.ui.surprise_day.map.DorvoRaMapFragment
import com.quaralio.lite_android.ui.surprise_day.prizecollection.DorvoRaPrizeCollectionFlowFragment
import kotlinx.android.synthetic.main.lite_fragment_surprise_day_parent.*

class DorvoRaParentFragment : BaseBindingFragment<ProgressViewModel>(
        R.layout.lite_fragment_surprise_day_parent
) {

    // Names DorvoRaFlowFragment, the fragment whose pager creates this one, as the parent scope.
    override val parentScope: ParentScope get() {
        return ParentScope.Parent(DorvoRaFlowFragment::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // DorvoRaFlowFragment sets positionLive to true in onViewCreated and to false in
        // onDestroyView, so horizontal swiping is on only while the flow's view exists.
        observeWithLild(this, sharedViewModel.positionLive) { position ->
            sd_pager_horizontal.pageScrollEnabled = position
        }
        // Each emitted index scrolls the pager with animation, which also runs onPageSelected
        // below.
        observeWithLild(this, viewModel.progressAction.dayIndex) {
            sd_pager_horizontal.setCurrentItem(it, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sd_pager_horizontal.adapter = HorizontalPagerAdapter(childFragmentManager)
        // With three pages, a limit of 2 keeps every page alive from any position.
        sd_pager_horizontal.offscreenPageLimit = 2
        // Registered before the page is set below, so selecting page 1 already passes through
        // onPageSelected.
        sd_pager_horizontal.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}
            override fun onPageSelected(position: Int) {
                // True only for the main screen at index 1, false for the map or the prize
                // collection.
                viewModel.loadingData.value = position == 1
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        sd_pager_horizontal.setCurrentItem(1)
        sd_pager_horizontal.setVisibility(View.VISIBLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // With this behavior only the visible page is resumed; the others stay started.
    class HorizontalPagerAdapter(
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 3

        // The map, the main screen and the prize collection, the two outer ones returning to 1.
        override fun getItem(position: Int): Fragment = when (position) {
            // Any position other than 0 or 1 gives the prize collection.
            0 -> DorvoRaMapFragment()
            1 -> DorvoRaMainFragment()
            else -> DorvoRaPrizeCollectionFlowFragment()
        }
    }
}
