/*
 * Shows a list of sticker streaks, either active or past depending on the KEY_IS_ACTIVE argument,
 * with a filter row, paging on scroll and an empty state. It shares a VelreTiaMainViewModel owned
 * by the enclosing NavHostFragment and hands its data manager, together with isActive, to this
 * fragment's own StickerListViewModel as Koin parameters. onViewCreated builds the adapter, then
 * wires paging, the empty-state texts and three observers that copy filter names and streaks into
 * the adapter and open URLs. Adapter callbacks send clicks to view-model work or navigation, and
 * the bottom bar's tab reset scrolls the list to the top.
 */
package com.quaralio.lite_android.ui.velretia.list

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import app.ShowStickerWinDialog
import app.animation.BottomBarController
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import app.common.core.views.scrollEndFlow as linearLayoutScrollEndFlow
import app.ui.bindings.fastSmoothScrollToTop as scrollToTop
import com.quaralio.lite_android.findParentFragment
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.observe
import com.quaralio.lite_android.observeNonNull
import com.quaralio.lite_android.openUrl
import app.sticker.chest.VelreTiaMainViewModel
import app.sticker.chest.list.StickerListViewModel
import app.sticker.chest.VelreTiaToSurpriseDetailArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class StickerListFragment : BaseBindingFragment<StickerListViewModel>(R.layout.lite_fragment_sticker_list),
    StickerListAdapter.StickerListener, BottomBarController.TabResetListener {

    /**
     * Resolved with the NavHostFragment as its owner, so the instance lives as long as that host
     * rather than this fragment.
     */
    private val velreTiaViewModel: VelreTiaMainViewModel by lazy {
        getKoin().getViewModel(
            findParentFragment(NavHostFragment::class.java),
            VelreTiaMainViewModel::class,
            null,
            null
        )
    }

    /**
     * Falls back to true when there are no arguments or the key is absent.
     */
    private val isActive by lazy {
        arguments?.getBoolean("KEY_IS_ACTIVE", true) ?: true
    }

    /**
     * Each read builds a fresh definition, and isActive and the shared view model are only
     * evaluated when it is invoked.
     */
    override val parameters: ParametersDefinition
        get() = { parametersOf(isActive, velreTiaViewModel.velreTiaDataManager) }

    override fun onFilterChanged(filter: String) {
        viewModel.filterQuery.value = filter
    }

    /**
     * In the active list, the streak is claimed inside the view model's launch. In the past list,
     * a prize with a claimUrl pushes that URL into currentFilter, which the observer on
     * currentFilter opens; otherwise the win dialog is shown.
     */
    override fun onActionClick(stickerStreaks: StickerStreaks) {
        with(viewModel) {
            if (isActive) {
                launch(null) {
                    claimStickersStreaks(this@with, stickerStreaks)
                }
            } else {
                if (stickerStreaks.prizeInstance?.claimUrl != null) {
                    filterSelection.currentFilter.value = stickerStreaks.prizeInstance?.claimUrl
                } else {
                    navigate(
                        ShowStickerWinDialog(stickerStreaks, true)
                    )
                }
            }
        }
    }

    override fun onStickerClick(stickerStreaks: StickerStreaks) {
        viewModel.navigate(VelreTiaToSurpriseDetailArgs(stickerStreaks))
    }

    /**
     * Stays null until onViewCreated, which is why the observers reach it through ?.let.
     */
    var adapter: StickerListAdapter? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = StickerListAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.sticker_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.sticker_list).adapter = adapter

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again on the next onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.sticker_list)
            .linearLayoutScrollEndFlow(threshold = 0.6f).onEach {
            viewModel.loadMoreItems()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only the active list offers the empty-state action button.
        requireView().findViewById<MaterialButton>(R.id.sticker_empty_action).isVisible =
            isActive
        requireView().findViewById<TextView>(R.id.sticker_empty_title).text = getString(
            if (isActive) R.string.lite_sticker_chest_empty_title_active
            else R.string.lite_sticker_chest_empty_title_past
        )
        requireView().findViewById<TextView>(R.id.sticker_empty_message).text = getString(
            if (isActive) R.string.lite_sticker_chest_empty_message_active
            else R.string.lite_sticker_chest_empty_message_past
        )

        observe(viewModel.filterNames) { list ->
            adapter?.let { stickerAdapter ->
                val filterAdapter = stickerAdapter.filterAdapter
                // Reset the filter selection when no filters are left
                if (list.isEmpty()) {
                    // Resets the selected filter to the first position whenever the filter list
                    // becomes empty.
                    filterAdapter.selectedPosition = 0
                }
                // The diff must be computed before filters is replaced, because the callback
                // compares the old contents to the new list. Mutating first would compare the new
                // list with itself and dispatch no changes.
                val diffResult = DiffUtil.calculateDiff(filterAdapter.FilterDiffCallback(list), true)
                filterAdapter.filters.clear()
                filterAdapter.filters.addAll(list)
                diffResult.dispatchUpdatesTo(filterAdapter)
            }
        }

        observeNonNull(viewModel.streaks) { list ->
            adapter?.let { stickerAdapter ->
                val diffResult = DiffUtil.calculateDiff(stickerAdapter.DiffCallback(list), true)
                // Same order as for the filters: diff first, then swap the items, then dispatch.
                with(stickerAdapter.items) {
                    clear()
                    addAll(list)
                }
                diffResult.dispatchUpdatesTo(stickerAdapter)
            }
            // The container is visible only when the list holds exactly one entry; a size of 0 or
            // 2 hides it.
            view?.findViewById<LinearLayout>(R.id.sticker_empty_container)?.let { layout ->
                layout.isVisible = list.size == 1
            }
        }

        observe(viewModel.filterSelection.currentFilter) {
            // Nothing opens if the fragment is no longer attached to an activity.
            activity?.openUrl(it)
        }

        // Goes through the shared parent view model with default detail args, not this fragment's
        // view model.
        requireView().findViewById<MaterialButton>(R.id.sticker_empty_action).setOnClickListener {
            velreTiaViewModel.navigate(VelreTiaToSurpriseDetailArgs())
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Starts or stops the loader animation, and does nothing when there is no view.
        view?.findViewById<SurpriseLoader>(R.id.progress)?.run {
            if (isLoading) startAnimation() else stopAnimation()
        }
    }

    companion object {
        const val REQUEST_KEY = 0
    }

    /**
     * Called on a bottom-bar tab reset; does nothing when the view is gone.
     */
    override fun onReset() {
        view?.findViewById<RecyclerView>(R.id.sticker_list)?.scrollToTop()
    }

}
