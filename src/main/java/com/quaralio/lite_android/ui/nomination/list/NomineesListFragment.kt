/*
 * Shows a searchable, scroll-refreshed list of teammates and submits a nomination when one is
 * tapped. Rows come from the view model's messages and are diffed into a delegate adapter. Other
 * observed values drive a loading skeleton, a title with the selected count, an error card and
 * collapsing of the app bar while the keyboard is open. onViewCreated wires the list, the prompt
 * buttons and the search field, and stores the app bar behavior that the keyboard observer reads.
 * The dashboard view model receives a switch to the feed tab when the nomination's close event
 * fires.
 */
package com.quaralio.lite_android.ui.nomination.list

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.quaralio.R
import com.quaralio.lite_android.ui.nomination.base.BaseNominationFragment
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout
import app.core.common.dimenPx
import app.common.dpToPx
import app.findParentFragment
import app.list.delegates.ListItem
import app.common.hideKeyboard
import app.BindingAdapters.attachScrollingAppBar as linkScrollToAppBar
import app.BindingAdapters.observe
import app.BindingAdapters.textChanges as plainTextChangesFlow
import app.core.common.observeEvent
import app.core.common.unsafeLazy
import app.animation.BottomBarController
import app.ui.bindings.linearLayoutScrollEndFlow
import app.ui.bindings.fastSmoothScrollToTop as scrollToStart
import app.list.delegates.DelegationAdapter
import app.list.delegates.EmptySearchDelegate
import app.list.delegates.LoadingItemDelegate
import app.dashboard.DashboardViewModel
import app.nomination.base.NominationListViewModel
import app.nomination.base.NominationTeamMemberAdapter
import app.nomination.base.NomineeDiffCallback
import app.nomination.base.NomineesClickListener
import app.nomination.base.SearchFocusListener
import app.nomination.base.SearchTouchListener
import app.nomination.decoration.SpacingItemDecoration
import app.ui.dismiss.PlaceholderAdapter
import kotlin.math.abs
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class NomineesListFragment :
    BaseNominationFragment<NominationListViewModel>(R.layout.lite_fragment_nominees_list),
    BottomBarController.TabResetListener {

    /**
     * Set in onViewCreated from the app bar's CoordinatorLayout params. Being lateinit, reading it
     * before that assignment throws, so the keyboard observer depends on onViewCreated having run.
     */
    lateinit var appbarBehavior: AppBarLayout.Behavior

    // The dashboard view model is scoped to the parent fragment
    private val dashboardViewModel: DashboardViewModel by unsafeLazy {
        // The !! makes a missing parent fragment throw on first access rather than return null.
        getKoin().getViewModel(findParentFragment(true)!!, DashboardViewModel::class)
    }

    /**
     * Built on first use with three delegates: an empty-search row with a 100dp size converted to
     * pixels, teammate rows and a loading row.
     */
    private val teamMatesAdapter by unsafeLazy {
        DelegationAdapter(requireContext()).apply {
            addDelegate(EmptySearchDelegate(requireContext(), requireContext().dpToPx(100f)))
            addDelegate(
                NominationTeamMemberAdapter(
                    requireContext(),
                    false,
                    false
                ) { teamMember ->
                    nominationViewModel.teamMembers.value = listOf(teamMember)
                    // Tapping a teammate replaces the shared team member list with just that one
                    // member before submitting, so earlier picks are dropped.
                    viewModel.submit()
                }
            )
            addDelegate(LoadingItemDelegate(requireContext()))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // distinctUntilChanged keeps repeated equal values from re-running showSkeleton or
        // hideSkeleton. The skeleton is shown when the value is true and hidden when it is false.
        observe(viewModel.hasMembers().distinctUntilChanged()) {
            if (it)
                view?.findViewById<LoadingSkeletonLayout>(R.id.skeletonLayout)
                    ?.showSkeleton { view ->
                        view.findViewById<RecyclerView>(R.id.skeletonRecyclerView)?.apply {
                            layoutManager = LinearLayoutManager(requireContext())
                            // Fills the skeleton list with ten copies of the teammate placeholder
                            // layout.
                            adapter = PlaceholderAdapter(R.layout.lite_skeleton_teammate to 10)
                            addItemDecoration(
                                SpacingItemDecoration(
                                    dimenPx(R.dimen.nomination_list_items_offset)
                                )
                            )
                        }
                    }
            else
                view?.findViewById<LoadingSkeletonLayout>(R.id.skeletonLayout)
                    ?.hideSkeleton()
        }

        // The diff callback compares the adapter's current items with the new entries, so it must
        // read the old items before setItemsWithDiff replaces them.
        observe(viewModel.getMessages()) { entries ->
            teamMatesAdapter.setItemsWithDiff(
                items = entries,
                callback = NomineeDiffCallback(
                    teamMatesAdapter.getItems<ListItem>(),
                    entries
                )
            )
        }
        // The title is chosen from the search field at the moment the count arrives: a blank query
        // gives the teammates wording and any other query gives the results wording, both
        // formatted with the count.
        observe(viewModel.selectedCount()) {
            requireView().findViewById<TextView>(R.id.tvColleaguesTitle).text =
                if (requireView().findViewById<EditText>(R.id.etSearch).text.isNullOrBlank())
                    getString(R.string.lite_your_teammates_s, it)
                else
                    getString(R.string.lite_results_s, it)
        }
        observeEvent(nominationViewModel.nominationState.closeEvent) {
            // The second argument is passed as true with the feed tab's button id.
            dashboardViewModel.navigateToTab(BottomNavigationAction.FEED.buttonId, true)
        }

        observe(viewModel.hasError()) { hasError ->
            requireView().findViewById<MaterialCardView>(R.id.cvPrompt).isVisible = hasError
        }
        observe(sharedViewModel.keyboardVisible) { keyboardVisible ->
            if (keyboardVisible) {
                // topAndBottomOffset is zero or negative as the bar collapses, so its absolute
                // value is how far the bar has scrolled up.
                val appBarCurrentOffset = abs(appbarBehavior.topAndBottomOffset)
                val appBarHeight = requireView().findViewById<CollapsingToolbarLayout>(R.id.tbPrompt)
                    .bottom
                // Example: an offset of -120 and a toolbar bottom of 300 give 120 < 300, so the
                // bar is animated to collapsed. At -300 it is already fully scrolled and nothing
                // happens. Only the keyboard opening is handled; closing it does not expand the
                // bar.
                if (appBarCurrentOffset < appBarHeight) {
                    requireView().findViewById<AppBarLayout>(R.id.appBar)
                        .setExpanded(false, true)
                }
            }
        }
    }

    /**
     * Called when the tab is reset; uses the nullable view so it does nothing if no view exists.
     */
    override fun onReset() {
        view?.findViewById<AppBarLayout>(R.id.appBar)?.setExpanded(true, true)
        view?.findViewById<RecyclerView>(R.id.rvNominationList)?.scrollToStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutParams =
            requireView().findViewById<AppBarLayout>(R.id.appBar).layoutParams as CoordinatorLayout.LayoutParams
        this.appbarBehavior = layoutParams.behavior as AppBarLayout.Behavior

        // Hands the shared tab update source to the list view model.
        viewModel.observeTabUpdates(sharedViewModel.tabUpdates)

        // Clears the shared habit subcategories each time this view is created.
        nominationViewModel.habitSubcategories.value = null
        requireView().findViewById<RecyclerView>(R.id.rvNominationList).apply {
            adapter = teamMatesAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpacingItemDecoration(
                    dimenPx(R.dimen.nomination_list_items_offset)
                )
            )
            // Each end-of-list emission calls refresh. The collection runs in the view lifecycle
            // scope, so it ends when the view is destroyed.
            linearLayoutScrollEndFlow().onEach {
                viewModel.refresh()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Links the list's scrolling to the app bar.
        requireView().findViewById<RecyclerView>(R.id.rvNominationList)
            .linkScrollToAppBar(requireView().findViewById<AppBarLayout>(R.id.appBar))

        requireView().findViewById<MaterialCardView>(R.id.cvPrompt).findViewById<View>(R.id.promptLayout)
            .findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                // The close icon on the prompt card calls retry, not a dismiss.
                viewModel.retry()
            }
        requireView().findViewById<MaterialCardView>(R.id.cvPrompt).findViewById<View>(R.id.promptLayout)
            .findViewById<ImageView>(R.id.ivInfo).setOnClickListener {
                // The info icon on the prompt card clears the selection.
                viewModel.clearSelection()
            }
        // Kept in a local so the same instance handles touches and also caches the right drawable
        // in the text flow below.
        val searchTouchListener =
            SearchTouchListener(
                this,
                requireView().findViewById<EditText>(R.id.etSearch)
            )
        requireView().findViewById<TextView>(R.id.tvCancelSearch)
            .setOnClickListener(NomineesClickListener(this))
        requireView().findViewById<EditText>(R.id.etSearch)
            .onFocusChangeListener = SearchFocusListener(this)
        requireView().findViewById<EditText>(R.id.etSearch).setOnTouchListener(searchTouchListener)

        // An empty query is applied at once, a non-empty one only after the debounce
        requireView().findViewById<EditText>(R.id.etSearch).plainTextChangesFlow().onEach { query ->
            if (query.isNotBlank()) {
                // A non-blank query caches the field's right drawable and shows the cancel button
                // at once, before the debounce.
                searchTouchListener.cacheRightDrawable(requireView().findViewById<EditText>(R.id.etSearch))
                requireView().findViewById<TextView>(R.id.tvCancelSearch).isVisible = true
            } else
                viewModel.search(true, query.toString())
        }.debounce(500)
            .onEach { query ->
                if (query.isNotBlank())
                    // Blank values also pass through the 500 ms debounce, but only non-blank ones
                    // search here; blank ones were already searched above. A query typed within
                    // 500 ms of the last keystroke is dropped, so only the final text is searched.
                    viewModel.search(true, query.toString())
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Returns null when the fragment has no view or no view has that id.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun clearSearch() {
        // Clearing the text goes through the same text-change flow as typing if that flow reports
        // programmatic changes.
        requireView().findViewById<EditText>(R.id.etSearch).setText(null)
        requireView().findViewById<EditText>(R.id.etSearch).clearFocus()
        requireView().findViewById<TextView>(R.id.tvCancelSearch).isVisible = false
        // Only hides the keyboard while an activity is attached.
        activity?.hideKeyboard()
    }
}
