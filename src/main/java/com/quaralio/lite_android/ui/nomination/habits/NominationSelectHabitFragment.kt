/*
 * Shows a two-column grid of habits for a nomination, lets the user search it, and opens a
 * cheering dialog once a habit is picked. The fragment's own view model supplies habits, team
 * members, a load-more flag and cheering parameters, which observeViewModel pushes into the
 * adapter, the teammate header and the skeleton. The shared nominationViewModel supplies team
 * members, nomination action events and navigation events. A change of team members, a scroll to
 * the end, a change in individual habits and debounced search text each call back into the view
 * model to reload or page habits. getItemAdapter reads a lateinit field, so it throws if used
 * before onViewCreated builds the adapter.
 */
package com.quaralio.lite_android.ui.nomination.habits

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.screenWidth
import app.core.common.dimenPx
import app.common.dpToPx
import app.common.hideKeyboard
import app.core.common.observeEvent as observeWith
import app.BindingAdapters.attachScrollingAppBar as setOnScrollListener
import app.BindingAdapters.textChanges as trim
import app.dialog.confirm.NavigationDispatcher
import app.list.delegates.DelegationAdapter
import app.list.delegates.EmptySearchDelegate
import app.list.delegates.EmptySearchItemModel
import app.nomination.create.habits.HabitItem
import app.list.delegates.ListItem
import app.list.delegates.LoadingItemDelegate
import app.list.delegates.TextHeaderItemModel
import app.ui.bindings.gridLayoutScrollEndFlow
import app.nomination.NominateAction
import app.nomination.decoration.SpacingItemDecoration
import app.nomination.create.habits.HabitDelegate
import app.nomination.create.habits.HabitDiffCallback
import app.nomination.create.habits.HabitHeaderAdapter
import app.nomination.create.habits.HabitItemDecoration
import app.nomination.create.habits.IndividualHabitsItem
import app.nomination.create.habits.NominationSelectHabitToMessageAction
import app.nomination.create.habits.SelectHabitClickListener
import app.nomination.create.habits.SelectHabitFocusListener
import app.nomination.create.habits.SelectHabitTouchListener
import app.createpost.PostViewModel
import app.ui.dismiss.PlaceholderAdapter
import com.quaralio.R
import com.quaralio.lite_android.ui.nomination.base.BaseNominationFragment
import com.quaralio.lite_android.ui.nomination.cheering.CheeringDialog
import com.quaralio.lite_android.ui.nomination.message.NominationMessageArguments
import com.quaralio.lite_android.ui.nomination.message.NominationMessageFragmentInitialAction
import kotlinx.android.synthetic.main.lite_fragment_nomination_select_habit.*
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class NominationSelectHabitFragment :
    BaseNominationFragment<NominationSelectHabitViewModel>(
        R.layout.lite_fragment_nomination_select_habit
    ), IndividualHabitsItemAdapterDelegate.HabitsListener, HabitDelegate.HabitClickListener, CheeringDialog.Listener {

    /**
     * Built in onViewCreated; the habit observer and the grid's span lookup both read it through
     * getItemAdapter.
     */
    private lateinit var adapter: DelegationAdapter

    /**
     * Rebuilt on every read from the current nomination team members, using an empty list when
     * they are null, with null as the second parameter.
     */
    override val parameters: ParametersDefinition get() = {
        parametersOf(nominationViewModel.teamMembers.value.orEmpty(), null)
    }
    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments in the same activity
     * get the same instance.
     */
    val postViewModel: PostViewModel by sharedViewModel()

    override fun observeViewModel() {
        super.observeViewModel()
        // The diff compares the items the adapter holds now with the new list, so only changed
        // rows are animated.
        observeWith(viewModel.habits) { list ->
            getItemAdapter().setItemsWithDiff(
                list,
                HabitDiffCallback(getItemAdapter().getItems<ListItem>(), list)
            )
        }
        // The teammate header shows only members here; its habit list is always empty.
        observeWith(viewModel.teamMembers) { teamMembers ->
            selectedTeammates.setMembersAndHabits(teamMembers, emptyList())
        }
        // Each event builds a new dialog whose parameters travel under the "extra_params" bundle
        // key.
        observeWith(viewModel.analyticsTracker.cheeringParams) { dialogParams ->
            CheeringDialog().apply {
                arguments = bundleOf("extra_params" to dialogParams)
            }.show(childFragmentManager, "CheeringDialog")
        }

        // Each nomination action is published as a post, and the loading state is hidden right
        // after publishing is called.
        observeWith(nominationViewModel.nominationState.actionEvent) {
            postViewModel.publishPost(it)
            postViewModel.hideLoading()
        }
        observeWith(nominationViewModel.navigationEventsLiveData) {
            NavigationDispatcher.navigate(requireActivity(), findNavController(), it)
        }
        // Equal lists are skipped, so an unchanged selection does not repeat the habit request; a
        // changed one reruns the last search, or the empty query if none was made.
        observeWith(nominationViewModel.teamMembers) { list ->
            val vm = getFragmentViewModel()
            // Reload habits only when the selected team members actually changed
            if (list != vm.teamMemberList.value) {
                vm.teamMemberList.value = list
                vm.loadHabits(vm.lastSearchQuery ?: "", true)
            }
        }
        observeWith(viewModel.canLoadMore) { loadMore ->
            if (loadMore) {
                // The skeleton grid is rebuilt on every true value: two columns filled with ten
                // lite_skeleton_habit placeholders.
                skeletonLayout?.showSkeleton { view ->
                    view.findViewById<RecyclerView>(R.id.skeletonRecyclerView)?.apply {
                        layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)

                        val pair = R.layout.lite_skeleton_habit
                        adapter = PlaceholderAdapter(pair to 10)


                        addItemDecoration(SpacingItemDecoration(dimenPx(R.dimen.nomination_list_items_offset)))
                    }
                }
            } else {
                skeletonLayout?.hideSkeleton()
            }
        }
    }

    override fun onNoThanksClick(cheeringDialog: CheeringDialog) {
        // Declining a video or message nominates at once with a default action.
        nominationViewModel.nominate(NominateAction())
    }

    override fun onShotVideoClick(cheeringDialog: CheeringDialog) {
        // Video and message both navigate to the message screen; only the initial action tells it
        // which one to start.
        viewModel.navigate(NominationSelectHabitToMessageAction(NominationMessageArguments(
            NominationMessageFragmentInitialAction.START_VIDEO)))
    }

    override fun onWriteMessageClick(cheeringDialog: CheeringDialog) {
        viewModel.navigate(NominationSelectHabitToMessageAction(NominationMessageArguments(
            NominationMessageFragmentInitialAction.ADD_MESSAGE)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header's action button becomes an add button that opens the add-teammate screen.
        selectedTeammates.actionButton.apply {
            isVisible = true
            text = getString(R.string.lite_add_with_plus_sign)
            setOnClickListener {
                getFragmentViewModel().navigate(
                    ActionOnlyNavDirections(R.id.lite_action_nominationselecthabitfragment_to_addteammatefragment)
                )
            }
        }
        // For example, a 1080 px wide screen gives 1080 * 0.44 = 475.2, which truncates to 475 px.
        // The same value is passed to both habit delegates.
        val members = (requireContext().screenWidth() * 0.44f).toInt()
        // Every row type in the list needs a delegate here; a type with none cannot be shown.
        adapter = DelegationAdapter(requireContext()).apply {
            addDelegate(EmptySearchDelegate(requireContext(), requireContext().dpToPx(100f)))
            addDelegate(HabitHeaderAdapter(requireContext()))
            addDelegate(HabitDelegate(requireContext(), members, this@NominationSelectHabitFragment))
            addDelegate(LoadingItemDelegate(requireContext()))
            addDelegate(IndividualHabitsItemAdapterDelegate(
                requireContext(),
                viewLifecycleOwner.lifecycleScope,
                members,
                this@NominationSelectHabitFragment,
                this@NominationSelectHabitFragment))
        }

        itemsRv.apply {
            adapter = this@NominationSelectHabitFragment.adapter

            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // For example, a text header at position 0 returns spanCount (2) and fills the
                    // row, while two following habits return 1 each and share the next row.
                    override fun getSpanSize(position: Int): Int {
                        // Headers, individual habits and full-width rows take both columns
                        return when (getItemAdapter().getItems<ListItem>()[position]) {
                            is TextHeaderItemModel,
                            is IndividualHabitsItem,
                            is EmptySearchItemModel -> spanCount
                            else -> 1
                        }
                    }
                }
            }

            // Two 2 dp insets and an 18 dp inset, converted to pixels for the current screen.
            addItemDecoration(
                HabitItemDecoration(
                    requireContext().dpToPx(2f),
                    requireContext().dpToPx(2f),
                    requireContext().dpToPx(18f)
                )
            )

            gridLayoutScrollEndFlow().onEach {
                val vm = getFragmentViewModel()
                // A null canLoadMore counts as false, and the loading check stops a second page
                // request while one is running.
                if(!vm.isLoadingMoreHabits() && vm.canLoadMore.value == true) {
                    vm.loadMoreAllHabits()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            val barLayout = this@NominationSelectHabitFragment.appBar
            setOnScrollListener(barLayout)

            // RecyclerView rejects invalidateItemDecorations during layout or scrolling, so it
            // runs only once the list is idle; it makes decoration offsets recompute after items
            // move.
            itemAnimator = object: DefaultItemAnimator() {
                override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
                    super.onAnimationFinished(viewHolder)
                    if(
                        !itemsRv.isInLayout &&
                        itemsRv.scrollState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        itemsRv.invalidateItemDecorations()
                    }
                }
            }
        }

        // One listener instance serves both the touch handling and the text flow below, so the
        // cached right drawable is shared.
        val dispatchTouch = SelectHabitTouchListener(this, etSearch)
        tvCancelSearch.setOnClickListener(SelectHabitClickListener(this))
        etSearch.onFocusChangeListener =
            SelectHabitFocusListener(this)
        etSearch.setOnTouchListener(dispatchTouch)
        // Each user edit (the helper emits no first value for the text already in the field)
        // triggers a search. A blank query reloads the defaults at once; a non-blank one waits for
        // the 500 ms debounce.
        etSearch.trim()
            .onEach {
                // A blank query reloads at once, before the debounce, so clearing the field needs
                // no wait; the second stage ignores blanks.
                if (it.isNullOrBlank()) {
                    dispatchTouch.cacheRightDrawable(etSearch)
                    viewModel.loadHabits(it.toString())
                } else {
                    dispatchTouch.cacheRightDrawable(etSearch)
                }
            }
            .debounce(500)
            .distinctUntilChanged()
            .onEach {
                // distinctUntilChanged skips a query equal to the last debounced one; for example
                // typing "run", pausing, then deleting and retyping the "n" within 500 ms sends
                // "run" only once.
                if (!it.isBlank()) {
                    viewModel.loadHabits(it.toString())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onHabitClicked(habitSubcategory: HabitSubcategory) {
        // The nomination holds exactly one subcategory: the clicked one replaces any earlier
        // choice.
        nominationViewModel.habitSubcategories.value = listOf(habitSubcategory)
        viewModel.displayCheeringDialog(habitSubcategory)
    }

    override fun onHabitsChanged() {
        with(viewModel) {
            // Individual habits page only after the first set has loaded and while no other page
            // request is running.
            if (!isLoadingMoreHabits() && individualHabitsLoaded) {
                loadMoreIndividualHabits()
            }
        }
    }

    fun getItemAdapter(): DelegationAdapter {
        return adapter
    }

    companion object {
        @JvmStatic
        fun clearSearch(fragment: NominationSelectHabitFragment) {
            // Empties the field, drops focus and hides the cancel button; the keyboard is hidden
            // only while the fragment is attached, since activity is null otherwise.
            fragment.etSearch.setText(null)
            fragment.etSearch.clearFocus()
            fragment.tvCancelSearch.visibility = View.GONE
            fragment.activity?.hideKeyboard()
        }
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Public accessor for viewModel, used in this class by the teammate button, the scroll-end
     * pager and the team-member observer.
     */
    fun getFragmentViewModel(): NominationSelectHabitViewModel {
        return viewModel
    }
}
