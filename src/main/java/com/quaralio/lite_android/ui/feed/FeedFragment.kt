package com.quaralio.lite_android.ui.feed

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.event.FeedScrollTracker
import app.animation.BottomBarController
import app.BindingAdapters.dpToPx
import app.findParentFragment
import app.findParentFragmentOfType
import app.BindingAdapters.observe
import app.core.common.observeEvent
import app.ui.util.PlayerRegistry
import app.releasePlayer
import app.setVolumeEnabled
import app.notification.viewmodel.NotificationViewModel
import app.dashboard.DashboardViewModel
import feed.navigation.CreatePostActions
import feed.navigation.FeedEventsViewModel
import app.feed.click.DividerFeedItem
import app.feed.click.EdgeSpacingDecoration
import app.feed.click.EmptyStateFeedItem
import app.feed.click.HeaderFeedItem
import app.feed.click.VisibleRangeScrollListener
import app.createpost.PostViewModel
import app.view.smoothSnapToPosition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.auth.AuthFragment
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.utils.DoubleClickListener
import kotlinx.android.synthetic.main.lite_fragment_feed.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class FeedFragment : BaseBindingFragment<FeedViewModel>(R.layout.lite_fragment_feed),
    BottomBarController.TabResetListener, BottomBarController.TabSelectListener {

    val feedAdapter = FeedAdapter()
    private var feedScrollListener: VisibleRangeScrollListener? = null
    private var videoScrollListener: FeedScrollTracker? = null

    private val feedViewModel: FeedEventsViewModel by sharedViewModel()
    private val playerViewModel: PostViewModel by sharedViewModel()
    private val dashboardViewModel: DashboardViewModel by lazy {
        // Lazy, so the parent is looked up on first use rather than at construction. The `!!`
        // throws if this fragment has no parent fragment.
        getKoin().getViewModel(findParentFragment(true)!!, DashboardViewModel::class, null, null)
    }
    /**
     * Scoped to the nearest AuthFragment ancestor and resolved lazily, on first use in
     * getParameters.
     */
    private val authViewModel: NotificationViewModel by lazy {
        getKoin().getViewModel(
            findParentFragmentOfType(AuthFragment::class.java),
            NotificationViewModel::class,
            null,
            null
        )
    }

    // A second tap within the listener's interval scrolls the feed and refreshes it
    private val doubleClickListener by lazy {
        object : DoubleClickListener(lifecycleScope) {
            override fun onDoubleClick() {
                rvFeed?.smoothSnapToPosition(2)
                viewModel.refresh()
            }
        }
    }

    private fun createExoPlayer(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(requireContext()).build().apply {
            // Muted by default, and REPEAT_MODE_ONE loops the current clip.
            setVolumeEnabled(false)
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scope and lifecycle owner are set before any list is submitted or any callbacks fire.
        feedAdapter.setCoroutineScope(lifecycleScope)
        feedAdapter.lifecycleOwner = viewLifecycleOwner
        feedAdapter.initReviewAdapter(requireContext())

        rvFeed.apply {
            adapter = feedAdapter
            // Adapter content changes never resize the RecyclerView itself, so it can skip a full
            // relayout.
            setHasFixedSize(true)

            // dpToPx converts these sizes to pixels for the current screen density.
            val spacing = dpToPx(8)
            val padding = dpToPx(12)
            addItemDecoration(
                EdgeSpacingDecoration(spacing, padding)
            )
        }

        // ✅ Scroll, click, and analytics listeners
        feedAdapter.apply {
            onScopeStart = this@FeedFragment.viewModel::onScopeStart
            onScopeStop = this@FeedFragment.viewModel::onScopeStop
            onItemClick = this@FeedFragment.viewModel::onItemClick
            onSolterexClosed = this@FeedFragment.viewModel::onSolterexClosed
            onLastUpdateChanged = this@FeedFragment.viewModel::onLastUpdateChanged
            onRefreshing = this@FeedFragment.viewModel::onRefreshing

            onTopListClick = this@FeedFragment.viewModel::onTopListClick
            onServerProfileClick = this@FeedFragment.viewModel::onServerProfileClick
            onHeaderStateChanged = this@FeedFragment.viewModel::onHeaderStateChanged
            onUpdateLikeClick = { dashboardViewModel.openLikes(it) }

            onCreateNominationClick = this@FeedFragment.viewModel::onCreateNominationClick
            onCreateReactionClick = this@FeedFragment.viewModel::onCreateReactionClick
            onReviewsClick = this@FeedFragment.viewModel::onReviewsClick
            onSaveSolterexClosed = this@FeedFragment.viewModel::onSaveSolterexClosed
            onCreatePostClick = CreatePostActions(this@FeedFragment)
            onSolterexVisible = this@FeedFragment.viewModel::onSolterexVisible

            onLoadPagePrizeReviews = { this@FeedFragment.viewModel.loadPrizeReviews(it) }
            onDownloadPrizeRates = { this@FeedFragment.viewModel.loadPrizeRates(it) }
            onRetryAction = this@FeedFragment.viewModel::onRetryAction
            onRefreshAction = this@FeedFragment.viewModel::onRefreshAction
            onPrizeRateImagesClick = this@FeedFragment.viewModel::onPrizeRateImagesClick
            onPrizeRatesClick = { dashboardViewModel.openPrizeRates(it) }
            onPageChanged = this@FeedFragment.viewModel::onPageChanged

            onLoadingChanged = this@FeedFragment.viewModel::onLoadingChanged
            // RecyclerView keeps item offsets until they are invalidated, so the decorations are
            // recomputed whenever the list changes.
            onFeedItemsChanged = { rvFeed?.invalidateItemDecorations() }
        }

        // ✅ Initial list (stateful header + divider)
        feedAdapter.submitList(
            listOf(
                EmptyStateFeedItem,
                HeaderFeedItem,
                DividerFeedItem,
                DividerFeedItem
            )
        )

        // ✅ Analytics scroll tracker
        videoScrollListener = FeedScrollTracker { event ->
            // Update analytics for actual feed event
            (feedAdapter.currentList.getOrNull(event.eventPosition) as? FeedEvent)?.let { fe ->
                feedViewModel.trackAnalytics(fe, event)
            }
        }

        // ✅ Video playback auto-activation scroll listener
        val layoutManager = rvFeed.layoutManager as? LinearLayoutManager
        // Without a LinearLayoutManager, neither the preview listener nor the analytics tracker is
        // attached.
        if (layoutManager != null) {
            feedScrollListener = VisibleRangeScrollListener(
                layoutManager,
                feedAdapter::startVideoPreview,
                feedAdapter::stopVideoPreview
            )
            // Safe to unwrap because it was assigned on the line above.
            rvFeed.addOnScrollListener(feedScrollListener!!)
            videoScrollListener?.let { rvFeed.addOnScrollListener(it) }
        }

        // ✅ Swipe-to-refresh
        feedRefresh.setOnRefreshListener { viewModel.refresh() }

        // ✅ LiveData observations
        observe(viewModel.feedItems, feedAdapter::updateFeed)
        observe(viewModel.topList, feedAdapter::updateTopList)
        observe(viewModel.isRefreshing) { feedRefresh.isRefreshing = it }
        observe(viewModel.scrollToTop) { rvFeed?.scrollToPosition(0) }
        observe(viewModel.openEvent) { dashboardViewModel.openEvent(it) }
        // The shared feed id is forwarded, so this fragment follows selections made through
        // FeedEventsViewModel.
        observe(feedViewModel.observeFeedId()) { viewModel.onFeedIdChanged(it) }
        // Creating or deleting a post reloads the feed so the change shows up.
        observe(playerViewModel.postCreated()) { viewModel.refresh() }
        observe(playerViewModel.postDeleted()) { viewModel.refresh() }
        observeEvent(viewModel.actions.showMessage) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        observeEvent(viewModel.actions.showError) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        observe(viewModel.actions.openProfile) { dashboardViewModel.openProfile(it) }
        observe(feedViewModel.openFeedEvent()) { dashboardViewModel.openEvent(it) }
        observe(feedViewModel.scrollRequest()) { rvFeed?.smoothSnapToPosition(it) }
        observe(viewModel.actions.openEventDetails) { dashboardViewModel.openEvent(it) }
        observe(viewModel.actions.openReviews) { dashboardViewModel.openReviews(it) }
        observe(viewModel.actions.openPrizeRates) { dashboardViewModel.openPrizeRates(it) }
        observe(viewModel.actions.openNomination) { dashboardViewModel.openNomination(it) }
        observe(viewModel.actions.openReaction) { dashboardViewModel.openReaction(it) }
        observe(viewModel.openSolterex) { dashboardViewModel.openSolterex(it) }
        observeEvent(feedViewModel.refreshRequest()) { viewModel.refresh() }
        observe(viewModel.likedItems, feedAdapter::updateLikes)
        observe(viewModel.solterexState, feedAdapter::updateSolterex)
        observe(viewModel.actions.updateItem, feedAdapter::updateItem)
        observe(viewModel.actions.removeItem, feedAdapter::removeItem)
        observe(viewModel.actions.insertItem, feedAdapter::insertItem)
        observe(viewModel.actions.openCreatePost) { dashboardViewModel.openCreatePost(it) }
        observe(viewModel.actions.shareEvent) { dashboardViewModel.shareEvent(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Close every tracked item and hand it to the tracker's callback
        videoScrollListener?.let { tracker ->
            for (item in tracker.items) {
                // Items still being tracked get their end time stamped at teardown before they are
                // reported.
                item.endTime = System.currentTimeMillis()
                tracker.onItemTracked(item)
            }
            // Emptied after reporting, so a later pass cannot report the same items twice.
            tracker.items.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        feedScrollListener?.let {
            // Both flags are cleared because the players below are released. The check posted in
            // onResume then starts with neither parity marked active.
            it.isEvenActive = false
            it.isOddActive = false
        }
        // Only release players - they will be recreated in onResume
        PlayerRegistry.players.values.forEach { weakRef ->
            weakRef.get()?.let { player ->
                player.releasePlayer()
            }
        }
        // Cleared after the release loop, so the registry keeps no entries for released players.
        PlayerRegistry.players.clear()
    }

    override fun onResume() {
        super.onResume()

        // Two fresh players replace the ones released in onPause, one for each row parity.
        val newEven = createExoPlayer()
        val newOdd = createExoPlayer()

        feedAdapter.evenRowHighlight.value = newEven
        feedAdapter.oddRowHighlight.value = newOdd

        // Trigger visibility check again
        rvFeed.post {
            // Posted so it runs after the next layout pass. A zero-offset scroll re-runs the
            // visible-range check, so on-screen rows pick up the new players without the user
            // scrolling.
            feedScrollListener?.onScrolled(
                rvFeed,
                0,
                0
            )
        }
    }

    /**
     * Reading authViewModel here forces the lazy lookup above, so an AuthFragment ancestor must
     * exist by then.
     */
    override fun getParameters(): ParametersDefinition = { parametersOf(authViewModel) }

    override fun onReset() {
        // A tab reset counts as one click. A second reset within the listener's interval scrolls
        // the feed and refreshes it.
        doubleClickListener.onClick()
    }

    override fun onSelect() {
    }
}
