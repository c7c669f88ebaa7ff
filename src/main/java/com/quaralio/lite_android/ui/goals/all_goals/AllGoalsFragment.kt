package com.quaralio.lite_android.ui.goals.all_goals

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.BottomBarController
import app.core.common.dimenPx
import app.ui.bindings.centerHorizontalItems
import app.BindingAdapters.observe
import app.core.common.observeEvent
import app.goals.nomination.adapter.GoalsAdapter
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
    override val viewModel: AllGoalsViewModel by lazy {
        getSharedViewModel(viewModelClass) { parametersOf(sharedViewModel.emptyState) }
    }

    private val goalsAdapter = GoalsAdapter(
        { category ->
            viewModel.categoriesState.items.value = viewModel.categoriesState.items.value
                ?.toMutableList()
                ?.apply {
                    firstOrNull { it.id == category.id }?.let {
                        this[indexOf(it)] = it.copy(isOpened = !it.isOpened)
                    }
                }
                ?: mutableListOf()
        },
        { subcategory ->
            viewModel.onHabitItemClicked(subcategory)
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

        // While loading, a skeleton of one header and ten item placeholders is shown in place of
        // the list.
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

        observe(viewModel.categories) { categories ->
            goalsAdapter.submitList(categories)
        }

        observe(viewModel.events.habitUpdated) { updatedHabit ->
            val position = goalsAdapter.currentList
                .indexOfFirst { it.id == updatedHabit.id }
            goalsAdapter.currentList.getOrNull(position)?.let {
                (it as HabitSubcategory).active = updatedHabit.active
                goalsAdapter.notifyItemChanged(position)
            }
        }
        observeEvent(viewModel.events.filterClicked) {
            viewModel.navigate(ActionOnlyNavDirections(R.id.action_goalsFragment_to_filterSelectorBottomSheet))
        }
    }

    override fun onReset() {
        view?.findViewById<NestedScrollView>(R.id.parentScrollView)?.apply {
            // Scrolls back to the top over 250 ms when the bottom bar tab is reset.
            smoothScrollTo(0, 0, 250)
        }
        view?.findViewById<RecyclerView>(R.id.rvHabits)?.centerHorizontalItems()
    }
}
