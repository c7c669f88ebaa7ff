/*
 * Shows a paged, filterable grid of prize collection items inside the surprise-day flow. User
 * input from category chips, debounced search text, pull-to-refresh and scroll-to-end is turned
 * into view model calls that reload or append items. Observers push items, categories, loading
 * state and empty-state text back into the views. Those observers use the lateinit adapter and
 * loading decoration, so onViewCreated must assign them before the first emission. Back press is
 * consumed and moves the shared parent ProgressViewModel to position 1.
 */
package com.quaralio.lite_android.ui.surprise_day.prizecollection

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.doOnApplyWindowInsets
import app.ui.bindings.isKeyboardInset
import app.navigation.core.ui.LastItemSpinnerDecoration
import app.core.common.dimenPx
import app.core.common.findParentFragment
import com.quaralio.lite_android.observe
import app.core.util.observeNullable
import app.progress.ProgressViewModel
import app.dorvora.prize.ActionToPrizeCollectionItem
import app.dorvora.prize.DorvoRaPrizeAdapter
import app.dorvora.prize.DorvoRaPrizeAdapter2
import app.lite.common.textUpdates
import com.quaralio.lite_android.ext.throttleFirst as throttle
import app.dorvora.PrizeItemDecoration
import app.dorvora.DorvoRaPrizeItemGridHelper
import app.list.delegates.ListItem
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ext.surprisePrizeCollectionScrollEndFlow
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem
import com.quaralio.lite_android.ui.surprise_day.DorvoRaFlowFragment
import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class DorvoRaPrizeCollectionFragment :
    BaseBindingFragment<DorvoRaPrizeCollectionViewModel>(R.layout.lite_fragment_surprise_day_prize_collection),
    DorvoRaFlowFragment.BackPressHandler {

    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(DorvoRaPrizeCollectionFlowFragment::class.java)

    /**
     * Localized label of the "all" chip; the chip listener maps a chip with this text to a null
     * category, meaning no filter.
     */
    private val allFilterValue by lazy {
        requireContext().getString(R.string.lite_surprise_day_prize_collection_all_filter)
    }
    private val parentViewModel by lazy {
        // This view model is scoped to the enclosing DorvoRaFlowFragment, so it is shared with
        // that fragment.
        getKoin().getViewModel(
            findParentFragment(DorvoRaFlowFragment::class.java),
            ProgressViewModel::class,
            null,
            null,
        )
    }

    private lateinit var adapter: DorvoRaPrizeAdapter
    private lateinit var loadingItemDecoration: LastItemSpinnerDecoration

    override fun observeViewModel() {
        super.observeViewModel()
        // Only DorvoRaPrizeCollectionItem entries reach the adapter; any other ListItem types in
        // the list are dropped.
        observe(viewModel.itemsLiveData) { items ->
            adapter.setItems(items.filterIsInstance<DorvoRaPrizeCollectionItem>())
        }
        observe(viewModel.refreshingLiveData) { refreshing ->
            val itemsRv =
                requireView().findViewById<RecyclerView>(R.id.itemsRv)
            // Removing first, then adding only when refreshing, keeps at most one spinner
            // decoration even if true is emitted several times in a row.
            itemsRv.removeItemDecoration(loadingItemDecoration)
            if (refreshing) {
                itemsRv.addItemDecoration(loadingItemDecoration, 0)
            }
        }
        // distinctUntilChanged stops the chips from being rebound when an identical category list
        // arrives again.
        observe(viewModel.categoriesLiveData.distinctUntilChanged()) { categories ->
            requireView().findViewById<ChipGroup>(R.id.chipGroup).apply {
                val childCount = childCount
                categories.forEachIndexed { index, category ->
                    // Child 0 is the "all" chip, so category chips start at index 1.
                    val chip = if (index + 1 > childCount - 1) {
                        // Example: with 3 children (all plus two chips) and 4 categories, indices
                        // 0 and 1 reuse children 1 and 2, while indices 2 and 3 inflate new chips.
                        with(LayoutInflater.from(this@DorvoRaPrizeCollectionFragment.context)) {
                            inflate(
                                R.layout.lite_view_surprise_day_prize_collection_category_chip,
                                this@apply,
                                false,
                            ) as Chip
                        }.apply {
                            // A generated id lets check(chip.id) and the checked-change listener
                            // refer to a chip added at runtime.
                            id = View.generateViewId()
                            addView(this)
                        }
                    } else {
                        getChildAt(index + 1) as Chip
                    }
                    chip.text = category
                    // Checking fires the group's listener, but the categoryCode equality guard
                    // there stops it from reloading.
                    if (category == viewModel.categoryCode) {
                        check(chip.id)
                    }
                }
                // A null category means no filter, so the "all" chip at index 0 is selected.
                if (viewModel.categoryCode == null) {
                    check(getChildAt(0).id)
                }
            }
        }
        // A null message hides the placeholder. A longer query is cut to 10 characters for the
        // header, so "summer sale prizes" becomes "summer sal".
        observeNullable(viewModel.errorMessageLiveData) { query ->
            requireView().findViewById<ConstraintLayout>(R.id.emptyPlaceholder).isVisible =
                query != null
            val displayedQuery = if (query != null) {
                if (query.length > 10) query.substring(0, 10) else query
            } else {
                null
            }
            requireView()
                .findViewById<TextView>(R.id.emptyPlaceholderHeader)
                .text = getString(R.string.lite_empty_search_header_w_query, displayedQuery)
        }
        observe(viewModel.loadingLiveData) { loading ->
            val swipeToRefresh =
                requireView().findViewById<LiteSurpriseSwipeRefreshLayout>(R.id.swipeToRefresh)

            // The refresh indicator is shown only while the fragment is visible and its view is
            // laid out; a null view counts as false.
            val showRefreshing = isVisible && view?.isLaidOut ?: false
            swipeToRefresh.setRefreshing(loading, showRefreshing)
        }
    }

    /**
     * Returning true consumes the back press, so only the parent position changes.
     */
    override fun handleBackPress(): Boolean {
        parentViewModel.setPosition(1)
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finds the adapter position of the last child that is fully visible inside the layout manager.
        loadingItemDecoration = LastItemSpinnerDecoration(dimenPx(R.dimen.dim_64_dp)) { recycler ->
            val layoutManager = recycler.layoutManager as DorvoRaPrizeCollectionLayoutManager
            var lastItemPosition = RecyclerView.NO_POSITION
            val rvRect = Rect(0, 0, layoutManager.width, layoutManager.height)
            val visibleRect = Rect()

            for (i in layoutManager.childCount - 1 downTo 0) {
                val itemView = layoutManager.getChildAt(i)!!
                val left = layoutManager.getDecoratedLeft(itemView)
                val top = layoutManager.getDecoratedTop(itemView)
                val right = layoutManager.getDecoratedRight(itemView)
                val bottom = layoutManager.getDecoratedBottom(itemView)

                val itemRect = Rect(left, top, right, bottom)

                // An item counts only if its intersection with the list bounds has its full
                // height. Example: list height 1000 and item from 950 to 1050 give an intersection
                // of 50 against 100, so the item is skipped.
                if (visibleRect.setIntersect(itemRect, rvRect) && visibleRect.height() == itemRect.height()) {
                    lastItemPosition = layoutManager.getPosition(itemView)
                    break
                }
            }

            // Stays NO_POSITION when no child is fully visible, including when there are no
            // children.
            lastItemPosition
        }
        val prizeSpanHelper = DorvoRaPrizeItemGridHelper(requireContext())
        adapter = DorvoRaPrizeAdapter(
            requireContext(),
            prizeSpanHelper,
            Glide.with(this),
            object : DorvoRaPrizeAdapter2.OnPrizeItemClickListener {
                // The position is the item's indexOf in the adapter's current list, which uses
                // equality and gives -1 if the item is absent.
                override fun onPrizeClick(item: DorvoRaPrizeCollectionItem) {
                    viewModel.navigateUi(
                        ActionToPrizeCollectionItem(adapter.getItems<ListItem>().indexOf(item))
                    )
                }
            },
        )

        view.findViewById<RecyclerView>(R.id.itemsRv).apply {
            layoutManager = DorvoRaPrizeCollectionLayoutManager()
            adapter = this@DorvoRaPrizeCollectionFragment.adapter
            addItemDecoration(
                PrizeItemDecoration(prizeSpanHelper, dimenPx(R.dimen.dim_1_dp))
            )
            // Scroll-end events are throttled to one per 100 ms. A page is requested only when no
            // load job is running and more data remains, so page loads do not overlap.
            surprisePrizeCollectionScrollEndFlow()
                .throttle(100)
                .onEach {
                    if (viewModel.loadJob == null || viewModel.loadJob?.isActive == false) {
                        if (viewModel.hasMore) {
                            viewModel.loadMore()
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Keyboard insets are ignored, so bottom padding grows only for system bars. Adding to
            // initialPadding rather than current padding keeps repeated inset passes from piling
            // up.
            doOnApplyWindowInsets { view, insets, initialPadding ->
                if (!insets.isKeyboardInset(view.context)) {
                    view.updatePadding(
                        bottom = initialPadding.bottom + insets.systemWindowInsetBottom
                    )
                }
                insets
            }
        }
        view.findViewById<ChipGroup>(R.id.chipGroup).setOnCheckedChangeListener { group, checkedId ->
            val value = (group.findViewById<View>(checkedId) as Chip).text?.toString()
                ?.takeIf { text -> text != allFilterValue }
            // Reloads only on a real change, which filters out the programmatic check made by the
            // categories observer.
            if (viewModel.categoryCode != value) {
                viewModel.categoryCode = value
                viewModel.loadInitial()
            }
        }
        // While a gesture is in progress the parent is asked not to intercept, and ACTION_UP
        // releases that request. Returning false leaves the event to the view's normal handling.
        view.findViewById<View>(R.id.touchInterceptor).setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            false
        }
        // The search waits for 500 ms of quiet typing and skips repeated text before it runs.
        view.findViewById<EditText>(R.id.search)
            .textUpdates
            .debounce(500)
            .distinctUntilChanged()
            .onEach {
                val value = it.toString()
                // Setting the same keyword again does not trigger a reload.
                if (viewModel.searchKeyword != value) {
                    viewModel.searchKeyword = value
                    viewModel.loadInitial()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Pull-to-refresh reruns the initial load with the current category and keyword.
        view.findViewById<LiteSurpriseSwipeRefreshLayout>(R.id.swipeToRefresh)
            .onRefreshListener = viewModel::loadInitial
    }
}
