/*
 * Shows a full-height bottom sheet with a two-column grid of habits in which several can be
 * selected, and hands the chosen habits back to the shared nomination state. Search text,
 * scrolling to the end of the grid and callbacks from the individual-habits delegate all lead to
 * view-model load calls. The view model's LiveData then drives the list, the Done button and the
 * loading skeleton. On Done, the selection is published to analyticsTracker.habits, and an
 * observer copies it into nominationViewModel.nominationState. The adapter is assigned in
 * onViewCreated and must exist before the habits observer first delivers a list.
 */
package com.quaralio.lite_android.ui.nomination.habits

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import com.quaralio.lite_android.ui.nomination.base.BaseNominationBottomSheetFragment
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout
import app.BindingAdapters.attachScrollingAppBar as attachToAppBar
import app.core.common.dimenPx as dimenPixels
import app.common.dpToPx
import app.common.hideKeyboard
import app.BindingAdapters.observe
import app.core.common.screenWidth
import app.BindingAdapters.textChanges
import app.list.delegates.DelegationAdapter
import app.list.delegates.EmptySearchDelegate
import app.list.delegates.LoadingItemDelegate
import app.nomination.create.habits.HabitDelegate
import app.nomination.create.habits.HabitDiffCallback
import app.nomination.create.habits.HabitHeaderAdapter
import app.nomination.create.habits.HabitItemAnimator
import app.nomination.create.habits.HabitItemDecoration
import app.nomination.create.habits.HabitSpanSizeLookup
import app.nomination.create.habits.HabitsClickListener
import app.nomination.create.habits.HabitsTouchListener
import app.nomination.decoration.SpacingItemDecoration
import app.ui.bindings.gridLayoutScrollEndFlow
import app.ui.dismiss.PlaceholderAdapter
import kotlinx.android.synthetic.main.lite_fragment_nomination_multiselect_habit.*
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.list.delegates.ListItem
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class NominationMultiselectHabitFragment : BaseNominationBottomSheetFragment<NominationSelectHabitViewModel>(),
    IndividualHabitsItemAdapterDelegate.HabitsListener, HabitDelegate.HabitClickListener {

    override val isFullHeight: Boolean = true
    override fun getLayoutId(): Int = R.layout.lite_fragment_nomination_multiselect_habit

    // region Adapter
    lateinit var adapter: DelegationAdapter
    // endregion

    // region Parameters
    override val parameters: ParametersDefinition get() = {
        parametersOf(
            nominationViewModel.teamMembers.value ?: emptyList<NominationTeamMember>(),
            nominationViewModel.habitSubcategories.value
        )
    }
    // endregion

    // region Listeners
    override fun onHabitsChanged() {
        // Allows only one page request at a time, and only after the first load of individual
        // habits has finished.
        if (!viewModel.isLoadingMoreHabits() && viewModel.individualHabitsLoaded) {
            viewModel.loadMoreIndividualHabits()
        }
    }

    /**
     * Each click flips one habit in the view model's selection, which feeds hasSelection and so
     * the Done button.
     */
    override fun onHabitClicked(habitSubcategory: HabitSubcategory) {
        viewModel.toggleHabitSelection(habitSubcategory)
    }
    // endregion

    // region Fragment Lifecycle Methods
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dVWidth: Float = 0.44f
        // Width handed to both habit delegates as 44% of the screen, for example 1080 px × 0.44 =
        // 475.2, which truncates to 475.
        val extraWidth = (screenWidth(requireContext()) * dVWidth).toInt()

        // The fragment is passed as the click listener to HabitDelegate, and as both listeners to
        // IndividualHabitsItemAdapterDelegate.
        adapter = DelegationAdapter(requireContext()).apply {
            addDelegate(EmptySearchDelegate(requireContext(), dpToPx(requireContext(), 100f)))
            addDelegate(HabitHeaderAdapter(requireContext()))
            addDelegate(HabitDelegate(requireContext(), extraWidth, this@NominationMultiselectHabitFragment))
            addDelegate(LoadingItemDelegate(requireContext()))
            addDelegate(
                IndividualHabitsItemAdapterDelegate(
                    requireContext(),
                    viewLifecycleOwner.lifecycleScope,
                    extraWidth,
                    this@NominationMultiselectHabitFragment,
                    this@NominationMultiselectHabitFragment
                )
            )
        }

        rvHabits.adapter = adapter

        // Two spans; HabitSpanSizeLookup receives the fragment to decide how many columns each
        // position takes.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = HabitSpanSizeLookup(this)
        rvHabits.layoutManager = gridLayoutManager
        // Spacing between cells and the 18 dp text height are converted to pixels once and handed
        // to HabitItemDecoration.
        val hSpacing = dpToPx(requireContext(), 2f)
        val vSpacing = dpToPx(requireContext(), 2f)
        val textHeight = dpToPx(requireContext(), 18f)
        rvHabits.addItemDecoration(
            HabitItemDecoration(
                hSpacing,
                vSpacing,
                textHeight
            )
        )

        // Collected in the view lifecycle scope, so paging stops when the view is destroyed.
        rvHabits.gridLayoutScrollEndFlow()
            .onEach {
                // The next page of the all-habits list, while one remains, when the grid is
                // scrolled to its end.
                if (!viewModel.isLoadingMoreHabits() && !viewModel.allHabitsLoaded) {
                    viewModel.loadMoreAllHabits()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        rvHabits.attachToAppBar(appBar)
        rvHabits.itemAnimator = HabitItemAnimator(this)

        // This same listener instance also gets cacheRightDrawable calls from the search flow
        // below on every edit.
        val touchListener = HabitsTouchListener(this, etSearch)
        tvCancelSearch.setOnClickListener(HabitsClickListener(this))
        etSearch.setOnTouchListener(touchListener)

        // The first stage runs on every keystroke before any delay: it toggles the cancel button
        // and, for blank text, reloads at once. The second stage only loads non-blank text once
        // typing has paused for 500 ms and the text differs from the last value that passed the
        // delay. Typing "run" quickly therefore causes a single loadHabits("run").
        etSearch.textChanges()
            .onEach { query ->

                if (query.isNullOrBlank()) {
                    touchListener.cacheRightDrawable(etSearch)
                    tvCancelSearch.visibility = View.GONE
                    viewModel.loadHabits("$query")
                } else {
                    touchListener.cacheRightDrawable(etSearch)
                    tvCancelSearch.visibility = View.VISIBLE
                }
            }
            .debounce(500L)
            .distinctUntilChanged()
            .onEach { query ->
                if (query.isNotBlank()) {
                    viewModel.loadHabits(query.toString())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        btnDone.setOnClickListener {
           viewModel.apply {
                // The selection is published before closing. The habitsResult observer then copies
                // it into nominationState. The sheet closes onto the message step (BaseViewModel's
                // one-step back is hideKeyboard; navigateBack returns to the teammate list).
                analyticsTracker.habits.value = selectedHabits.values.toList()
                hideKeyboard(true)
            }
        }

        // Back does not write analyticsTracker.habits, so nominationState keeps whatever habits it
        // held before.
        ivBack.setOnClickListener {
            viewModel.hideKeyboard()
        }
   }

   /**
    * Returns null once the fragment has no view.
    */
   fun getCachedView(id: Int): View? = view?.findViewById(id)

   /**
    * Resets the search UI: empty field, no focus, hidden cancel button and keyboard; activity may
    * be null, in which case the keyboard call is skipped.
    */
   fun clearSearch() {
       etSearch.text = null
       etSearch.clearFocus()
       tvCancelSearch.visibility = View.GONE
       activity?.hideKeyboard()
   }
    // endregion

    // region ViewModel Observations
    override fun observeViewModel() {
        super.observeViewModel()
        // The diff compares the adapter's current items with the new list, so only changed rows
        // are updated and animated.
        observe(viewModel.habits) { habits ->
            adapter.setItemsWithDiff(habits, HabitDiffCallback(adapter.getItems<ListItem>(), habits))
        }

        observe(viewModel.analyticsTracker.habits) {
            nominationViewModel.nominationState.habitSubcategories.value = it
        }

        // Done stays disabled while nothing is selected.
        observe(viewModel.hasSelection) {
            btnDone.isEnabled = it
        }

        observe(viewModel.canLoadMore) {
            // Read into a nullable local, so when the view is absent neither show nor hide is
            // called.
            val skeleton: LoadingSkeletonLayout? = skeletonLayout
            if (it) {
                // The placeholder grid copies the real grid's two vertical columns and shows ten
                // skeleton habit cells with the list item offset between them.
                skeleton?.showSkeleton { skeletonView ->
                    skeletonView.findViewById<RecyclerView>(R.id.skeletonRecyclerView)?.apply {
                        layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
                        adapter = PlaceholderAdapter(R.layout.lite_skeleton_habit to 10)
                        val spacing = dimenPixels(R.dimen.nomination_list_items_offset)
                        addItemDecoration(SpacingItemDecoration(spacing))
                    }
                }
            } else {
                skeleton?.hideSkeleton()
            }
        }
    }
    // endregion

   companion object {
       internal const val DEFAULT_INDEX = 0
   }
}
