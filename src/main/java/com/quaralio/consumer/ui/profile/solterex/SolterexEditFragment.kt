/*
 * Edits a "solterex" held as a parameter map in a view model shared with the activity. An outer
 * ViewPager2 shows one page per category group, and a TabLayout shows one GroupTabView of category
 * icons per page. Tab clicks, page changes and the adapter's category callback all keep the
 * highlighted tab and the category title in step. The preview image reloads whenever the editable
 * map changes. The step view picks an entry from the view model's steps, and the saveAction
 * observer toggles the progress bar and the save button.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.media.setVisibility
import app.common.observeFragmentLiveData
import app.common.toParamMap
import app.profile.solterex2.SolterexEditFragmentArgs
import app.profile.solterex2.SolterexEditSaveClickListener
import app.profile.solterex2.SolterexPreviewCallback
import app.profile.solterex2.SolterexUrlBuilder
import app.solterex.pager.CategoryPagerAdapter
import app.ui.widgets.GroupTabView
import coil.load
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import com.quaralio.consumer.ui.view.SolterexStepView
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.SolterexEditNavClickListener

class SolterexEditFragment : Fragment(R.layout.solterex_edit_fragment) {

    private val navArgs: SolterexEditFragmentArgs by navArgs()

    /**
     * Koin's sharedViewModel scopes this instance to the activity, so its live data outlives this
     * fragment's view and is shared with other fragments in the same activity.
     */
    val viewModel: SolterexViewModel by sharedViewModel()

    /**
     * Set after the first onViewCreated and never cleared, so a view recreated for the same
     * fragment instance does not run init again.
     */
    private var solterexLoaded = false

    /**
     * When the adapter reports a page index and a category index, this selects that category's tab
     * in the page's GroupTabView and shows its title.
     */
    private val categoryTabAdapter by lazy {
        CategoryPagerAdapter(this) { pos, catPos ->

            var group = this.getTabView(pos)
            group?.selectTab(catPos)

            updateCategoryName(pos, catPos)
        }
    }

    /**
     * Starts at -1, so selecting page 0 first passes newV > oldV as true; going from page 2 to
     * page 1 passes false. The loop also visits index tabCount, which has no tab, so getTabView
     * returns null and that index is skipped.
     */
    private var currentPage by Delegates.observable(-1) { _, oldV, newV ->
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        for (i in 0..tabLayout.tabCount) {
            val tabView = getTabView(i) ?: continue
            if (newV == i) {
                tabView.setColorTabs(newV > oldV, i)
            } else {
                tabView.setHairStyleTabs(i)
            }
        }
    }

    /**
     * Returns null when no tab exists at the position or its custom view is not a GroupTabView.
     */
    private fun getTabView(position: Int): GroupTabView? {
        val tabLayout: TabLayout = requireView().findViewById(R.id.tabLayout)
        return tabLayout.getTabAt(position)?.customView as? GroupTabView
    }

    /**
     * Unknown keys fall back to R.string.loking_good. Both indices must lie within categoryGroups
     * and that group's categories, or the lookup throws.
     */
    private fun updateCategoryName(pageIndex: Int, categoryIndex: Int) {
        categoryName.setText(
            getString(
                when (categoryTabAdapter.categoryGroups[pageIndex].categories[categoryIndex].key) {
                    "beard_tone" -> R.string.ic_bit_beard_tonr
                    "beard" -> R.string.ic_bit_beard
                    "hair_tone" -> R.string.hair_color
                    "hair_treatment_tone" -> R.string.hair_treatment_tone
                    "pupil_tone" -> R.string.pupil_tone
                    "blush_tone" -> R.string.blush
                    "lipstick_tone" -> R.string.lipstick
                    "skin_tone" -> R.string.skin_tone
                    "eyeshadow_tone" -> R.string.eye_shadow
                    "ear" -> R.string.ears
                    "hat" -> R.string.head_wear
                    "brow" -> R.string.eyebrows
                    "eye" -> R.string.eye_shape
                    "eye_details" -> R.string.eye_details
                    "eye_size" -> R.string.eye_size
                    "eye_spacing" -> R.string.eye_spacing
                    "breast" -> R.string.chest_size
                    "brow_tone" -> R.string.eyebrows_color
                    "eyelash" -> R.string.eyelashes
                    "face_lines" -> R.string.face_line
                    "cheek_details" -> R.string.cheek_lines
                    "face_proportion" -> R.string.face_proportion
                    "jaw" -> R.string.jaw
                    "mouth" -> R.string.mouth
                    "nose" -> R.string.nose
                    "glasses" -> R.string.glasses
                    "hair" -> R.string.hair_style
                    "body" -> R.string.body_type
                    "outfit" -> R.string.outfits
                    else -> R.string.loking_good
                }
            )
        )
    }

    /**
     * When enabled, this attaches the save listener and label; when disabled, it removes the
     * listener and clears the text so no click can start a second save.
     */
    private fun updateSaveButton(enabled: Boolean) {
        val saveBtn = saveBtn
        if (enabled) {
            saveBtn.setOnClickListener(SolterexEditSaveClickListener(this, enabled))
            saveBtn.setText(R.string.save)
        } else {
            saveBtn.setOnClickListener(null)
            saveBtn.text = ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These getters call requireView on every access, so they work only while the view exists and
     * throw otherwise.
     */
    private val saveBtn get() = requireView().findViewById<TextView>(R.id.saveBtn)
    private val closeBtn get() = requireView().findViewById<AppCompatImageView>(R.id.closeBtn)
    private val categoryName get() = requireView().findViewById<TextView>(R.id.categoryName)
    private val pager get() = requireView().findViewById<ViewPager2>(R.id.viewPager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        pager.adapter = categoryTabAdapter

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The mediator runs this for each page and reruns it when the adapter reports a data
        // change, so each rebuild creates fresh GroupTabViews with one icon per category in that
        // page's group.
        TabLayoutMediator(tabLayout, pager) { tab, position ->
            val tabs = GroupTabView(requireContext(), null, 0)
            val icons = categoryTabAdapter.categoryGroups[position].categories.map {
                when (it.key) {
                    "beard_tone" -> R.drawable.ic_bit_color
                    "beard" -> R.drawable.ic_bit_beard
                    "hair_tone" -> R.drawable.ic_bit_color
                    "hair_treatment_tone" -> R.drawable.ic_bit_hair_treatment
                    "pupil_tone" -> R.drawable.ic_bit_color
                    "blush_tone" -> R.drawable.ic_bit_blush
                    "lipstick_tone" -> R.drawable.ic_bit_lipstick
                    "skin_tone" -> R.drawable.ic_bit_tone
                    "eyeshadow_tone" -> R.drawable.ic_bit_eyeshadow
                    "ear" -> R.drawable.ic_bit_ear
                    "hat" -> R.drawable.ic_bit_hat
                    "brow" -> R.drawable.ic_bit_brow
                    "eye" -> R.drawable.ic_bit_eye
                    "eye_details" -> R.drawable.ic_bit_eye_lines
                    "eye_size" -> R.drawable.ic_bit_eye_size
                    "eye_spacing" -> R.drawable.ic_bit_eye_spasing
                    "breast" -> R.drawable.ic_bit_body
                    "brow_tone" -> R.drawable.ic_bit_color
                    "eyelash" -> R.drawable.ic_bit_eyelash
                    "face_lines" -> R.drawable.ic_bit_forehead_lines
                    "cheek_details" -> R.drawable.ic_bit_cheek_lines
                    "face_proportion" -> R.drawable.ic_bit_face_shape
                    "jaw" -> R.drawable.ic_bit_face
                    "mouth" -> R.drawable.ic_bit_lips
                    "nose" -> R.drawable.ic_bit_nose
                    "glasses" -> R.drawable.ic_bit_glasses
                    "hair" -> R.drawable.ic_bit_hair_style
                    "body" -> R.drawable.ic_bit_body
                    "outfit" -> R.drawable.ic_bit_outfit
                    else -> R.drawable.ic_bit_done
                }
            }
            tabs.createTabs(position, icons)
            // The two checks are separate, so whether the inner pager also moves after a page
            // switch depends on currentPage already having been updated by pageChangeListener.
            tabs.onTabClicked = { pagePos, catPos ->
                if (currentPage != pagePos) {
                    requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(pagePos)
                }
                if (currentPage == pagePos) {
                    // the page's child fragment is tagged "f" followed by its position
                    val categoryFragment =
                        childFragmentManager.findFragmentByTag("f" + pagePos) as? SolterexCategoryFragment
                    // When no child fragment with that tag exists yet, the cast yields null and
                    // the click changes nothing.
                    categoryFragment?.requireView()
                        ?.findViewById<ViewPager2>(R.id.innerCategoryViewPager)?.apply {
                            setCurrentItem(catPos)
                        }
                }

            }
            tab.customView = tabs
        }.attach()


        pager.registerOnPageChangeCallback(pageChangeListener)
        // The saveAction observer later replaces the save button's listener through
        // updateSaveButton.
        saveBtn.setOnClickListener(SolterexEditNavClickListener(0, this))
        closeBtn.setOnClickListener(SolterexEditNavClickListener(1, this))

        val stepView = requireView().findViewById<SolterexStepView>(R.id.stepView)
        // currentElement is 1-based: element 3 selects stepsLiveData index 2. When stepsLiveData
        // has no value, nothing changes.
        stepView.setListener {
            viewModel.apply {
                val step = stepsLiveData.value?.get(it.currentElement - 1) ?: return@apply
                editableSolterexLiveData.value = step
                getProgressLiveData().value = it
            }
        }


        viewModel.apply {
            // With the activity-scoped view model, a recreated fragment whose editable value
            // survived skips init. Init runs only on a fresh start or when that value is missing.
            if (!solterexLoaded && (savedInstanceState == null || editableSolterexLiveData.value == null)) {
                val targetSolterex = navArgs.solterex.toParamMap()
                // Shows the passed solterex in the preview at once, before init finishes.
                editableSolterexLiveData.value = targetSolterex

                // This runs in the view model's scope, so it is not cancelled when this fragment's
                // view is destroyed.
                viewModelScope.launch {
                    init(targetSolterex)
                }
            }
            solterexLoaded = true
        }

        // Each new editable map rebuilds the preview URL and reloads the image into
        // SolterexPreviewCallback.
        observeFragmentLiveData(viewModel.editableSolterexLiveData, this) {
            val solterexIv = requireView().findViewById<ImageView>(R.id.previewSolterexIv)
            solterexIv.load(SolterexUrlBuilder.buildUrl(it, "head", 0)) {
                target(SolterexPreviewCallback(this@SolterexEditFragment))
            }
        }
        observeFragmentLiveData(viewModel.solterexCategoryLiveData, this) {
            // Replacing the groups and notifying the adapter makes the mediator rebuild every tab
            // from the new groups.
            categoryTabAdapter.categoryGroups = it
            categoryTabAdapter.notifyDataSetChanged()
        }

        // The first callback leaves the screen. The second shows its message when it is non-null
        // and re-enables saving. The third receives a flag that shows the progress bar and
        // disables saving while it is true.
        viewModel.saveAction.observe(this, {
            requireActivity().onBackPressed()
        }, {
            it?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }

            updateSaveButton(true)
        }) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).setVisibility(it)
            updateSaveButton(!it)
        }

        // The step view's own listener writes into this same live data, so the step view is always
        // set from the view model's value.
        observeFragmentLiveData(viewModel.getProgressLiveData(), this) {
            stepView.setState(it)
        }

    }

    /**
     * Property initializers run at construction, so this callback exists before onViewCreated
     * registers it. Selecting a page restyles the tabs through currentPage and titles the page
     * with its first category, index 0.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateCategoryName(position, 0)
            }
        }
}
