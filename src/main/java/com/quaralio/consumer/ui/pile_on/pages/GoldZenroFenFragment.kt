/*
 * Shows a grid of contribution items taken from the "items" argument list. On a tap, it asks the
 * parent's ZenroFenCallbacks to build a contribution and refreshes the rows. It then deducts gold
 * through the view model and, after 1.5 seconds, sends the contribution, refunding gold on
 * failure. The send job is kept in the view model's pendingContribution, so a second tap on the
 * same item within the delay cancels the earlier send. onAttach must run before any click, because
 * it sets the listener that clicks use, and view-model errors are shown as toasts.
 */
package com.quaralio.consumer.ui.pile_on.pages

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.common.createResult
import app.common.observeFragmentLiveData
import app.common.showFragmentToast
import app.feature.common.Result2
import app.zenrofen.ui.ContributionAdapter
import app.zenrofen.page.ZenroFenCallbacks
import com.quaralio.R
import com.quaralio.consumer.ui.pile_on.ContributionItem
import com.quaralio.consumer.ui.pile_on.ContributionItemsGridLayoutManager
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GoldZenroFenFragment : Fragment(R.layout.item_pile_on_gold) {

    private val viewModel: GoldZenroFenViewModel by viewModel()
    /**
     * The adapter reports a position when an item is clicked, and a position when that item's
     * timer should be cleared.
     */
    private val contributionAdapter = ContributionAdapter(::onItemClicked, ::removeTimer)
    /**
     * Reading this before onAttach sets it throws UninitializedPropertyAccessException.
     */
    private lateinit var zenroFenListener: ZenroFenCallbacks

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeFragmentLiveData(viewModel.errors, this, ::onError)

        with(view.findViewById<RecyclerView>(R.id.rvContributionItems)) {
            layoutManager = ContributionItemsGridLayoutManager(context)
            adapter = contributionAdapter
        }

        // onItemClicked reads this same argument list again, so a click position maps to the item
        // shown at that row; if the argument is absent the adapter gets null.
        contributionAdapter.submitList(requireArguments().getParcelableArrayList<ContributionItem>("items"))
    }

    private fun onError(exception: Exception) {
        showFragmentToast(message = exception.message)
    }

    private fun onItemClicked(position: Int) {
        // The position indexes the argument list, not currentList; a missing list or an
        // out-of-range position ends the click with no effect.
        val item = requireArguments().getParcelableArrayList<ContributionItem>("items")?.getOrNull(position)
            ?: return
        // A null from createPageAction means there is nothing to send, and the click does nothing
        // more.
        zenroFenListener.createPageAction(item)?.also { contribution ->
            val index = contributionAdapter.currentList.indexOf(item)
            // Every other row is refreshed with payload false and the tapped row with payload
            // true; for example, with index 2 the calls cover rows 0 and 1, then rows from 3
            // onward.
            if(index != 0) {
                contributionAdapter.notifyItemRangeChanged(0, index, false)
                contributionAdapter.notifyItemRangeChanged(index + 1, contributionAdapter.itemCount, false)
            } else {
                contributionAdapter.notifyItemRangeChanged(1, contributionAdapter.itemCount, false)
            }
            contributionAdapter.notifyItemChanged(index, true)

            viewModel.run {
                // Only an earlier pending send for the same item id is cancelled; a pending send
                // for another item is just replaced in the field below and keeps running.
                pendingContribution?.takeIf {
                    it.first.contributionItem.id == contribution.contributionItem.id
                }?.also {
                    it.second.cancel()
                }
                pendingContribution = contribution to viewModelScope.launch(Dispatchers.IO) {
                    // The gold is taken off before the delay, so the balance changes at once, not
                    // when the send completes.
                    decreaseBalance(contribution.contributionItem.goldPrice)
                    // A cancel during this delay ends the job before the send and before any
                    // refund.
                    delay(1500)
                    createResult {
                        zenroFenInteractor.sendContributionItem(
                            zenroFenId = contribution.position,
                            zenroFenItemId = contribution.contributionItem.id,
                            size = contribution.counter
                        )
                    }.also { result ->
                        if (result is Result2.Failure) {
                            // The failure message is wrapped in an exception and handed to
                            // postError.
                            postError(IllegalStateException(result.message))
                            // Give the gold back when the contribution could not be sent
                            decreaseBalance(-1 * contribution.contributionItem.goldPrice * contribution.counter)
                        }
                    }
                    // Inside launch, this is the coroutine itself, the same object as the Job
                    // stored in the pair. The field is cleared only if no later tap has replaced
                    // it.
                    if (pendingContribution?.second == this) {
                        pendingContribution = null
                    }
                }
            }
        }
    }

    private fun removeTimer(position: Int) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rvContributionItems)
        // RecyclerView throws IllegalStateException if an item is notified while it computes
        // layout, so the refresh is skipped then, and also once the view is gone.
        if(recyclerView != null && !recyclerView.isComputingLayout) {
            contributionAdapter.notifyItemChanged(position, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement ZenroFenCallbacks, or this cast throws
        // ClassCastException.
        zenroFenListener = parentFragment as ZenroFenCallbacks
    }
}
