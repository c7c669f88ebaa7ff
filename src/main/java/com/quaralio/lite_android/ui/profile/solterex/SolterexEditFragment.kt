/*
 * Lets the user edit a solterex passed in the navigation arguments. Category groups from the
 * shared SolterexViewModel fill a ViewPager2, and custom GroupTabView tabs mirror its pages. The
 * preview image reloads whenever the editable solterex map changes. A page swipe updates
 * currentPage, which redraws the tab views, and both swipes and category picks inside a page
 * rewrite the category label through updateCategoryName. A step view restores earlier states kept
 * in stepHistory, and the close and save buttons go to SolterexEditClickListener.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.solterexToMap
import app.core.common.loadImage
import app.BindingAdapters.observe
import app.profile.solterex.SolterexEditFragmentArgs
import app.profile.solterex.SolterexManager
import app.profile.solterex.SolterexTabConfigurator
import app.solterex.categories.CategoryPagerAdapter
import app.common.showToast
import app.ui.solterex.GroupTabView
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBindingFragment.ParentScope
import kotlinx.android.synthetic.main.lite_fragment_profile_solterex_edit.*
import unnamed.SolterexEditClickListener
import kotlin.properties.Delegates

/**
 * Edit screen for a solterex. Its ViewModel is scoped to SolterexFlowFragment, so it shares one
 * SolterexViewModel with the other screens in that flow.
 */
class SolterexEditFragment : BaseBindingFragment<SolterexViewModel>(R.layout.lite_fragment_profile_solterex_edit) {
    /**
     * Carries the solterex being edited; onViewCreated converts it to a map once and uses that map
     * to seed the editor.
     */
    private val navArgs by navArgs<SolterexEditFragmentArgs>()

    override val parentScope: ParentScope
        get() = ParentScope.Parent(SolterexFlowFragment::class.java)

    /**
     * Lazy, so it is built on first use in onViewCreated. The callback gets a group index and a
     * category index within that group, marks that category in the group's tab view and renames
     * the label.
     */
    val categoryTabAdapter by lazy {
        CategoryPagerAdapter(this) { tabLayoutPosition: Int, tabLayoutSelected: Int ->
            findCategoryTabView(tabLayoutPosition)?.selectTab(tabLayoutSelected)
            updateCategoryName(tabLayoutPosition, tabLayoutSelected)
        }
    }

    // Refreshes every tab view when the selected page changes
    private var currentPage: Int by Delegates.observable(-1) { _, oldPage, newPage ->
        for (position in 0..tabLayout.tabCount) {
            findCategoryTabView(position)?.let { tabView ->
                if (position == newPage) {
                    // Passes true when moving to a higher page, for example from 1 to 3, and false
                    // when moving back.
                    tabView.selectByDirection(newPage > oldPage)
                } else {
                    // Every tab other than the selected page's is reset to show only its first
                    // category.
                    tabView.showFirstTabOnly()
                }
            }
        }
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            // A newly shown page labels its first category, index 0.
            updateCategoryName(position, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before the TabLayoutMediator is attached, because attaching
        // fails on a ViewPager2 that has no adapter.
        viewPager.adapter = categoryTabAdapter
        TabLayoutMediator(tabLayout, viewPager, SolterexTabConfigurator(this@SolterexEditFragment)).attach()

        // Both buttons share one listener type and are told apart by the first argument: 0 for
        // close and 1 for save.
        closeBtn.setOnClickListener(SolterexEditClickListener(0, this@SolterexEditFragment))
        saveBtn.setOnClickListener(SolterexEditClickListener(1, this@SolterexEditFragment))

        stepView.setListener { elementViewState ->
            with(viewModel) {
                stepHistory.value?.let { list ->
                    editableSolterexLiveData.value = list[elementViewState.currentElement - 1]
                    stepSummaryLiveData.value = elementViewState
                }
            }
        }

        viewPager.registerOnPageChangeCallback(pageChangeCallback)

        with(viewModel) {
            // Assigned before initSolterex is launched, so the channel is already in place while
            // it runs.
            eventChannel = sharedViewModel.tabUpdates
            val solterexMap = navArgs.solterex.solterexToMap()
            // Set before initSolterex runs, so the preview shows the passed solterex at once.
            editableSolterexLiveData.value = solterexMap
            launchCatching { initSolterex(solterexMap) }
            observe(this@SolterexEditFragment, editableSolterexLiveData) { map ->
                previewSolterexIv.loadImage(SolterexManager.INSTANCE.buildPreviewUrl(map, "head", 0))
            }
            observe(this@SolterexEditFragment, solterexCactegoryLiveData) { categories ->
                categoryTabAdapter.groups = categories
                categoryTabAdapter.notifyDataSetChanged()
            }
            // Success hides the keyboard, and a failure with no message shows an empty toast.
            setSolterexAction.observe(this@SolterexEditFragment, { hideKeyboard() }, { errorMessage ->
                showToast(errorMessage ?: "")
            })
        }

        observe(this, viewModel.stepSummary, stepView::setState)
    }

    private fun findCategoryTabView(index: Int): GroupTabView? {
        // Null when the index has no tab or the tab's custom view is not a GroupTabView.
        return tabLayout.getTabAt(index)?.customView as? GroupTabView
    }

    private fun updateCategoryName(tabLayoutPosition: Int, tabLayoutSelected: Int) {
        categoryName.text = getString(

            when (categoryTabAdapter.groups[tabLayoutPosition].categories[tabLayoutSelected].key) {
                "body" -> R.string.lite_body_type
                "breast" -> R.string.lite_chest_size
                "eye_size" -> R.string.lite_eye_size
                "hat" -> R.string.lite_head_wear
                "glasses" -> R.string.lite_glasses
                "face_proportion" -> R.string.lite_face_proportion
                "skin_tone" -> R.string.lite_skin_tone
                "beard" -> R.string.lite_ic_bit_beard
                "ear" -> R.string.lite_ears
                "hair" -> R.string.lite_hair_style
                "hair_treatment_tone" -> R.string.lite_hair_treatment_tone
                "hair_tone" -> R.string.lite_hair_color
                "eye" -> R.string.lite_eye_shape
                "eye_spacing" -> R.string.lite_eye_spacing
                "pupil_tone" -> R.string.lite_pupil_tone
                "eye_details" -> R.string.lite_eye_details
                "jaw" -> R.string.lite_jaw
                "face_lines" -> R.string.lite_face_line
                "eyelash" -> R.string.lite_eyelashes
                "mouth" -> R.string.lite_mouth
                "blush_tone" -> R.string.lite_blush
                "lipstick_tone" -> R.string.lite_lipstick
                "eyeshadow_tone" -> R.string.lite_eye_shadow
                "beard_tone" -> R.string.lite_ic_bit_beard_tonr
                "brow" -> R.string.lite_eyebrows
                "brow_tone" -> R.string.lite_eyebrows_color
                "nose" -> R.string.lite_nose
                "cheek_details" -> R.string.lite_cheek_lines
                "outfit" -> R.string.lite_outfits
                else -> R.string.lite_loking_good
            }
        )
    }
}
