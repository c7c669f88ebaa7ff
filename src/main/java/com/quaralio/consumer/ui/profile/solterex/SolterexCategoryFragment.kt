/*
 * Shows one category tab's options in an inner pager and reports swipes through
 * pageSelectedListener as pairs of outer tab position and inner page index. The category list and
 * tab position come from the arguments, and reporting happens only between onResume and onPause.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.quaralio.R

import app.solterex.pager.SolterexOptionPagerAdapter
import com.quaralio.consumer.ui.profile.solterex.model.SolterexCategory

internal class SolterexCategoryFragment : Fragment(R.layout.solterex_category_fragment) {

    var pageSelectedListener: ((Int, Int) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With TAB_POSITION 2 and a swipe to page 3, the listener gets (2, 3). A missing
            // TAB_POSITION reads as 0.
            pageSelectedListener?.invoke(requireArguments().getInt("TAB_POSITION", 0), position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = requireView().findViewById<ViewPager2>(R.id.innerCategoryViewPager)
        pager.offscreenPageLimit = 1
        pager.adapter = adapter
        // Without a CATEGORY list, the adapter keeps whatever categories it already holds.
        val list = requireArguments().getParcelableArrayList<SolterexCategory>("CATEGORY")
        if (list != null) {
            adapter.categories = list
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Built once per fragment instance and reused when the view is recreated.
     */
    private val adapter by lazy {
        SolterexOptionPagerAdapter(this)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<ViewPager2>(R.id.innerCategoryViewPager)
            .unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<ViewPager2>(R.id.innerCategoryViewPager)
            .registerOnPageChangeCallback(pageChangeCallback)
    }
}
