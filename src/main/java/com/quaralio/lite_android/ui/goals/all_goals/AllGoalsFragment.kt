/*
 * Shows the all-goals list of expandable habit categories, with a skeleton placeholder while
 * loading. Category taps flip a category's isOpened flag in the view model's categories list,
 * subcategory taps go to HabitItemClickAction, and active-flag updates from the nomination view
 * model are patched into the current rows. The title opens the filter selector, and a bottom-bar
 * reset scrolls back to the top.
 */
package com.quaralio.lite_android.ui.goals.all_goals

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.BottomBarController
import app.core.common.dimenPx
import app.ui.bindings.fastSmoothScrollToTop
import app.BindingAdapters.observe
import app.core.common.observeEvent
import app.databinding.AllGoalsBinding
import app.goals.nomination.adapter.GoalsAdapter
import app.nomination.create.habits.HabitItem
import app.nomination.decoration.SpacingItemDecoration
import app.ui.dismiss.PlaceholderAdapter
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf

class AllGoalsFragment : BaseBindingFragment<AllGoalsViewModel>(R.layout.lite_fragment_all_goals),
    BottomBarController.TabResetListener {
    /**
     * Activity-scoped through Koin with sharedViewModel.emptyState, as in BaseGoalsFragment, which
     * this class does not extend.
     */
    override val viewModel: AllGoalsViewModel by lazy {
        getSharedViewModel(getViewModelClass()) { parametersOf(sharedViewModel.emptyState) }
    }

    private val goalsAdapter = GoalsAdapter(
        { category ->
            viewModel.categories.value = viewModel.categories.value
                ?.toMutableList()
                ?.apply {
                    firstOrNull { it.id == category.id }?.let {
                        this[indexOf(it)] = it.copy(isOpened = !it.isOpened)
                    }
                }
                ?: mutableListOf()
        },
        { subcategory ->
            HabitItemClickAction(viewModel, subcategory).toggle()
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.rvHabits).apply {
            val divider = SpacingItemDecoration(
                dimenPx(R.dimen.nomination_list_items_offset)
            )
            addItemDecoration(divider)
            adapter = goalsAdapter
        }

        // While loading, the skeleton list is built inside showSkeleton with one header
        // placeholder and ten goal placeholders; otherwise the skeleton is hidden.
        observe(viewModel.isLoading) { isLoading ->
            if (isLoading) {
                requireView().findViewById<LoadingSkeletonLayout>(R.id.skeletonLayout)
                    .showSkeleton {
                        view.findViewById<RecyclerView>(R.id.skeletonRecyclerView).apply {
                            layoutManager = LinearLayoutManager(requireContext())
                            adapter = PlaceholderAdapter(
                                R.layout.lite_skeleton_item_goals_header to 1,
                                R.layout.lite_skeleton_item_all_goals to 10
                            )
                            addItemDecoration(
                                SpacingItemDecoration(
                                    dimenPx(R.dimen.nomination_list_items_offset)
                                )
                            )
                        }
                    }
            } else {
                requireView().findViewById<LoadingSkeletonLayout>(R.id.skeletonLayout).hideSkeleton()
            }
        }

        observe(viewModel.habits) { categories ->
            goalsAdapter.submitList(categories)
        }

        // Finds the row by id; indexOfFirst gives -1 when it is missing, getOrNull then yields
        // null and nothing changes. The row's item is changed in place, so notifyItemChanged is
        // what redraws it.
        observe(viewModel.nominationViewModel.subcategories) { updatedHabit ->
            val position = goalsAdapter.currentList
                .indexOfFirst { (it as HabitItem).id == updatedHabit.id }
            goalsAdapter.currentList.getOrNull(position)?.let {
                (it as HabitSubcategory).active = updatedHabit.active
                goalsAdapter.notifyItemChanged(position)
            }
        }
        // The title names the filter: a tap on it offers the others.
        (binding as AllGoalsBinding).titleView.setOnClickListener { viewModel.nominationViewModel.habitClicks.value = Unit }
        // The title click above feeds this same habitClicks value; each event navigates to the
        // filter selector sheet.
        observeEvent(viewModel.nominationViewModel.habitClicks) {
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_goalsFragment_to_filterSelectorBottomSheet))
        }
    }

    /**
     * Both scrolls are null-safe, so a reset without a view does nothing; the outer scroll view
     * animates to the top over 250 ms.
     */
    override fun onReset() {
        view?.findViewById<NestedScrollView>(R.id.parentScrollView)?.apply {
            smoothScrollTo(0, 0, 250)
        }
        view?.findViewById<RecyclerView>(R.id.rvHabits)?.fastSmoothScrollToTop()
    }
}
