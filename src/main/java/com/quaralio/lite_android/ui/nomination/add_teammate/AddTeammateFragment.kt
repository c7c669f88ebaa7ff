/*
 * Runs a full-height bottom sheet where the user searches colleagues, picks teammates and saves
 * the picks to a shared nomination view model. The list view model (viewModel) handles search,
 * paging and selection. nominationViewModel holds the shared teammate list: each change to it
 * seeds the list view model, and Continue writes the current selection back to it. Search text
 * first passes an immediate step, then a 500 ms debounced query. LiveData observers redraw the
 * list by diff and update the avatar row, the title count and a skeleton placeholder.
 */
package com.quaralio.lite_android.ui.nomination.add_teammate

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.BindingAdapters.attachScrollingAppBar as bindAppBarScroll
import app.ui.bindings.linearLayoutScrollEndFlow
import app.list.delegates.DelegationAdapter
import app.list.delegates.EmptySearchDelegate
import app.list.delegates.LoadingItemDelegate
import app.core.common.dimenPx as dimen
import app.core.common.dp
import app.BindingAdapters.dpToPx
import app.common.hideKeyboard as hideSoftInput
import app.BindingAdapters.observe
import app.BindingAdapters.textChanges
import app.nomination.decoration.SpacingItemDecoration
import app.nomination.base.NominationListViewModel
import app.nomination.base.NominationTeamMemberAdapter
import app.nomination.base.NomineeDiffCallback
import app.list.delegates.ListItem
import app.nomination.addteammate.AddTeammateTouchListener
import app.ui.dismiss.PlaceholderAdapter
import com.quaralio.R
import com.quaralio.lite_android.ui.nomination.base.BaseNominationBottomSheetFragment
import kotlinx.android.synthetic.main.lite_fragment_add_teammate.*
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddTeammateFragment : BaseNominationBottomSheetFragment<NominationListViewModel>() {

    /**
     * Created in onViewCreated, so touching it before then throws.
     */
    lateinit var teamMatesAdapter: DelegationAdapter
    override fun getLayoutId(): Int = R.layout.lite_fragment_add_teammate
    val skipCollapsed: Boolean = true
    override val isFullHeight: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three delegates are registered: an empty-search row 100 dp tall (converted to pixels),
        // member rows whose click calls selectMember, and a loading row.
        teamMatesAdapter = DelegationAdapter(requireContext()).apply {
            addDelegate(EmptySearchDelegate(requireContext(), dpToPx(requireContext(), 100f)))
            addDelegate(
                NominationTeamMemberAdapter(
                    requireContext(),
                    true,
                    false
                ) { person -> viewModel.selectMember(person) }
            )
            addDelegate(LoadingItemDelegate(requireContext()))
        }

        with(rvNominationList) {
            adapter = teamMatesAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpacingItemDecoration(
                    dimen(R.dimen.nomination_list_items_offset)
                )
            )

            // Each end-of-scroll emission asks for a refresh. The flow runs in the view lifecycle
            // scope, so it stops when the view is destroyed.
            linearLayoutScrollEndFlow()
                .onEach { viewModel.refresh() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // distinctUntilChanged keeps the skeleton from being rebuilt when the same value arrives
        // twice in a row. The skeleton is shown while hasMembers is true and hidden when it is
        // false.
        observe(viewModel.hasMembers().distinctUntilChanged()) { hasItems ->
            val loadingLayout = skeletonLayout
            if (hasItems) {
                // If skeletonLayout is null, neither showing nor hiding happens.
                loadingLayout?.showSkeleton { rootView ->
                    rootView.findViewById<RecyclerView>(R.id.skeletonRecyclerView)?.also { rv ->
                        rv.layoutManager = LinearLayoutManager(requireContext())
                        // The placeholder list has 10 rows of lite_skeleton_teammate, spaced like
                        // the real list.
                        rv.adapter = PlaceholderAdapter(R.layout.lite_skeleton_teammate to 10)
                        rv.addItemDecoration(
                            SpacingItemDecoration(dimen(R.dimen.nomination_list_items_offset))
                        )
                    }
                }
            } else {
                loadingLayout?.hideSkeleton()
            }
        }

        observe(nominationViewModel.teamMembers) {
            // The current value is read again, and a null list becomes empty. Members are set
            // before load(true) is requested.
            viewModel.setMembers(nominationViewModel.teamMembers.value ?: emptyList())
            viewModel.load(true)
        }

        observe(viewModel.getTeamMembers()) { teamMembers ->
            gSelectedTeammates.isVisible = teamMembers.isNotEmpty()

            if (teamMembers.isNotEmpty()) {
                // Each avatar is built from profileImage, initials and solterex, in that order.
                val list = teamMembers.map { Triple(it.profileImage, it.initials, it.solterex) }
                // Fitting waits until the row has been laid out, or runs at once if it already
                // has. An empty list hides the group and leaves the old avatars undrawn.
                colleaguesAvatarsList.doOnLayout {
                    colleaguesAvatarsList.addFittingAvatars(
                        list,
                        28.dp,
                        R.drawable.lite_bg_nomination_icon,
                        1.6f
                    )
                }
            }
        }

        observe(viewModel.getMessages()) {
            // The diff compares the adapter's current items with the new list, so only changed
            // rows update.
            teamMatesAdapter.setItemsWithDiff(
                it,
                NomineeDiffCallback(teamMatesAdapter.getItems<ListItem>(), it)
            )
        }

        observe(viewModel.selectedCount()) { selectedCount ->
            val showResults = !etSearch.text.isNullOrBlank()
            tvColleaguesTitle.text = if (showResults) {
                getString(R.string.lite_results_s, selectedCount)
            } else {
                getString(R.string.lite_your_teammates_s, selectedCount)
            }
        }

        rvNominationList.bindAppBarScroll(appBar)

        btnContinue.setOnClickListener {
            // A null member list is saved to the shared nomination as an empty list.
            viewModel.getTeamMembers().value.orEmpty().let { nominationViewModel.teamMembers.value = it }
            viewModel.hideKeyboard()
        }

        ivBack.setOnClickListener {
            viewModel.hideKeyboard()
        }

        // One listener instance is shared: it handles touches on the field and caches its right
        // drawable while there is text.
        val rightDrawableTextTouchListener = AddTeammateTouchListener(this, etSearch)

        tvCancelSearch.setOnClickListener {
            clearSearch()
        }

        // Gaining focus only shows the cancel button. Only clearSearch hides it again.
        etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tvCancelSearch.isVisible = true
            }
        }

        etSearch.setOnTouchListener(rightDrawableTextTouchListener)
        etSearch
            .textChanges()
            .distinctUntilChanged()
            // typing shows the cancel button; an emptied field resets the list right away
            .onEach { searchText ->
                if (searchText.isNotBlank()) {
                    rightDrawableTextTouchListener.cacheRightDrawable(etSearch)
                    tvCancelSearch.isVisible = true
                } else {
                    viewModel.search(true, searchText.toString())
                }
            }
            .debounce(500)
            .onEach { searchText ->
                if (searchText.isNotBlank()) {
                    // Typing "a", then "an" within 500 ms sends only search(true, "an"). Blank
                    // text is skipped here because the earlier step already reset the list, so no
                    // second call is made.
                    viewModel.search(true, searchText.toString())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    fun clearSearch() {
        // The text is cleared before focus is removed, the cancel button is hidden and the
        // keyboard is closed.
        etSearch.setText(null)
        etSearch.clearFocus()
        tvCancelSearch.isVisible = false
        activity?.hideSoftInput()
    }

}
