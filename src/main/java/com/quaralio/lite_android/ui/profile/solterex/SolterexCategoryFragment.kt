/*
 * Shows the options of one category in an inner ViewPager2, filling it in onViewCreated from the
 * category list and tab position passed as arguments. A page-change callback is registered in
 * onResume and removed in onPause, so page selections reach pageSelectedListener only while the
 * fragment is resumed. Each selection is reported together with this fragment's tab position,
 * letting the owner tell which category the option belongs to.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.solterex.categories.OptionPagerAdapter
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexCategory

class SolterexCategoryFragment : BaseBindingFragment<SolterexViewModel>(R.layout.lite_fragment_profile_solterex_category) {
    private var categories: List<SolterexCategory>? = null
    private var tabPosition = 0
    private val categoriesAdapter by lazy { OptionPagerAdapter(this) }

    override val parentScope: ParentScope
        get() = ParentScope.Parent(SolterexFlowFragment::class.java)

    /**
     * For example, selecting page 1 in the fragment created with TAB_POSITION 2 invokes the
     * listener with (2, 1).
     */
    var pageSelectedListener: ((categoryPosition: Int, optionPosition: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a CATEGORY argument this is null and the adapter is left without categories.
        categories = requireArguments().getParcelableArrayList("CATEGORY")
        tabPosition = requireArguments().getInt("TAB_POSITION", 0)
        with(requireView().findViewById<ViewPager2>(R.id.innerCategoryviewPager)) {
            adapter = categoriesAdapter
        }
        categories?.let {
            categoriesAdapter.categories = it
            // The list is set after the adapter is attached to the pager, so the pager has to be
            // told the whole data set changed.
            categoriesAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<ViewPager2>(R.id.innerCategoryviewPager).unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<ViewPager2>(R.id.innerCategoryviewPager).registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Initialized when the fragment is constructed, so the same instance exists for both onResume
     * and onPause.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(optionPosition: Int) {
            pageSelectedListener?.invoke(tabPosition, optionPosition)
        }
    }
}
