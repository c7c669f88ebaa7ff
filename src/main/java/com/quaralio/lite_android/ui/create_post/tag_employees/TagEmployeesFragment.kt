/*
 * Screen for searching and selecting team members to tag in a post being created. onViewCreated
 * builds a delegate-based list, makes a pause in typing run a search, and calls refresh when the
 * list is scrolled to its end. observeViewModel diffs each new item list into the adapter and
 * keeps the count label showing either the search results or the selection count. A progress event
 * from the shared create-post view model hands the current team members over to it.
 */
package com.quaralio.lite_android.ui.create_post.tag_employees

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.BindingAdapters
import app.BindingAdapters.attachScrollingAppBar
import app.BindingAdapters.dimenToPx
import app.BindingAdapters.hideKeyboard
import app.BindingAdapters.observe
import app.BindingAdapters.showKeyboard
import app.BindingAdapters.textChanges
import app.createpost.tagemployees.CancelSearchClickListener
import app.createpost.tagemployees.SearchFocusChangeListener
import app.list.delegates.DelegationAdapter
import app.list.delegates.EmptySearchDelegate
import app.list.delegates.LoadingItemDelegate
import app.nomination.base.NominationListViewModel
import app.nomination.base.NominationTeamMemberAdapter
import app.nomination.base.NomineeDiffCallback
import app.nomination.decoration.SpacingItemDecoration
import app.ui.bindings.linearLayoutScrollEndFlow
import com.quaralio.R
import com.quaralio.lite_android.ui.create_post.BaseCreatePostFragment
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import kotlinx.android.synthetic.main.lite_fragment_tag_employees.*
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TagEmployeesFragment :
    BaseCreatePostFragment<NominationListViewModel>(R.layout.lite_fragment_tag_employees) {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var teamMatesAdapter: DelegationAdapter

    override fun observeViewModel() {
        super.observeViewModel()

        // The diff compares the adapter's current items with the new list, so only changed rows
        // are redrawn.
        observe(viewModel.getMessages()) {
            teamMatesAdapter.setItemsWithDiff(
                it,
                callback = NomineeDiffCallback(teamMatesAdapter.getItems(), it)
            )

            // During a search the label shows the number of matching members; the other list
            // items, such as loading or empty rows, are filtered out of the count.
            if (etSearch.text.isNotEmpty()){
                tvEmployeesCount.text = requireContext().getString(
                    R.string.lite_size_in_brackets,
                    it.filterIsInstance<NominationTeamMember>().size
                )
            }
        }
        // Writes the same label as the search branch, so whichever observer fires last wins.
        observe(viewModel.selectedCount()) {
            tvEmployeesCount.text = requireContext().getString(R.string.lite_size_in_brackets, it)
        }

        observe(createPostViewModel.progressEvent) {
            // A null member list is sent as an empty list.
            createPostViewModel.setTeamMembers(viewModel.getTeamMembers().value ?: emptyList())
            viewModel.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createPostViewModel.setTitle(getString(R.string.lite_mention_employees))
        createPostViewModel.setActive(true)

        // Delegates are an empty-search placeholder 100 dp tall, selectable member rows and a
        // loading row.
        teamMatesAdapter = DelegationAdapter(requireContext()).apply {
            addDelegate(
                EmptySearchDelegate(
                    requireContext(),
                    BindingAdapters.dpToPx(requireContext(), 100f)
                )
            )
            addDelegate(
                NominationTeamMemberAdapter(
                    requireContext(),
                    true,
                    false
                ) {
                    // Tapping a member row passes that member to selectMember.
                    viewModel.selectMember(it)
                }
            )
            addDelegate(LoadingItemDelegate(requireContext()))
        }
        rvEmployees.apply {
            adapter = teamMatesAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpacingItemDecoration(
                    dimenToPx(R.dimen.nomination_list_items_offset)
                )
            )
            // The scroll-end collection runs in the view lifecycle scope, so it is cancelled when
            // the view is destroyed.
            linearLayoutScrollEndFlow()
                .onEach {
                    viewModel.refresh()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        rvEmployees.attachScrollingAppBar(appBar)

        tvCancelSearch.setOnClickListener(CancelSearchClickListener(this))
        etSearch.onFocusChangeListener = SearchFocusChangeListener(this)

        // distinctUntilChanged drops repeats of the same text; the first onEach updates the header
        // at once, before the debounce.
        etSearch.textChanges().distinctUntilChanged()
            .onEach {
                tvResult.text = if (it.isNotBlank()) {
                    // The cancel button is shown for non-blank text and is not hidden again here.
                    tvCancelSearch.visibility = View.VISIBLE
                    getString(R.string.lite_result)
                } else getString(R.string.lite_your_colleagues)
            }
            // search only once typing has paused for 500 ms
            .debounce(500)
            .onEach {
                viewModel.search(true, it.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.load(true)
        // post defers showing the keyboard until the view has been attached; activity may be null
        // by then.
        etSearch.post {
            activity?.showKeyboard(etSearch)
        }
    }

    /**
     * Returns null once the fragment has no view, for example after onDestroyView.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    override fun onPause() {
        super.onPause()

        // Closes the soft keyboard whenever the fragment pauses.
        hideKeyboard()
    }
}
