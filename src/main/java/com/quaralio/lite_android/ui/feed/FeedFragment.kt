/*
 * Shows the feed in a RecyclerView and connects it to the view models. onViewCreated gives the
 * adapter its click and state callbacks, an initial list of placeholder rows, scroll listeners for
 * video previews and analytics, and LiveData observers that push view-model changes into the
 * adapter or into handlers. Two muted, looping players are built in onResume and released in
 * onPause, so previews only play while the fragment is resumed. onDestroyView closes the analytics
 * items still tracked, and a tab reset counts as one tap toward the double-tap scroll-and-refresh.
 */
package com.quaralio.lite_android.ui.feed

import android.os.Bundle
import android.view.View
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

    /**
     * Created once per fragment instance, so it outlives each view; onViewCreated re-binds it to
     * the current view each time.
     */
    val feedAdapter = FeedAdapter()
    /**
     * Stays null when the list's layout manager is not a LinearLayoutManager; onPause and onResume
     * then skip preview handling.
     */
    private var feedScrollListener: VisibleRangeScrollListener? = null
    /**
     * Kept after the view is gone so onDestroyView can close the items it still tracks.
     */
    private var videoScrollListener: FeedScrollTracker? = null

    private val feedEventsViewModel: FeedEventsViewModel by sharedViewModel()
    val feedViewModel: FeedViewModel get() = viewModel
    private val playerViewModel: PostViewModel by sharedViewModel()
    /**
     * Scoped to the nearest parent fragment; the !! throws if there is none. Being lazy, it is
     * first resolved when an openEventDetails value arrives.
     */
    val dashboardViewModel: DashboardViewModel by lazy {
        getKoin().getViewModel(findParentFragment(true)!!, DashboardViewModel::class, null, null)
    }
    /**
     * Scoped to the enclosing AuthFragment and handed to this fragment's own view model through
     * parameters.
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
                viewModel.refreshData()
            }
        }
    }

    /**
     * Each preview player starts muted and repeats its current item indefinitely, so visible
     * videos loop silently.
     */
    private fun createExoPlayer(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(requireContext()).build().apply {
            setVolumeEnabled(false)
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the view's lifecycle rather than the fragment's, so the adapter's observations stop
        // with each destroyed view.
        feedAdapter.lifecycleOwner = viewLifecycleOwner

        rvFeed.apply {
            adapter = feedAdapter
            setHasFixedSize(true)

            // Both values are converted from dp to pixels, so spacing scales with screen density.
            val spacing = dpToPx(8)
            val padding = dpToPx(12)
            addItemDecoration(
                EdgeSpacingDecoration(spacing, padding, 0)
            )
        }

        // ✅ Scroll, click, and analytics listeners
        feedAdapter.apply {
            // Callbacks are bound method references or handler objects, so adapter events go
            // straight to the view model or to this fragment.
            onItemClick = this@FeedFragment.viewModel::onItemClick
            onUserClick = UserNameClickHandler(this@FeedFragment)
            onMentionClick = MentionClickHandler(this@FeedFragment)
            detailsNavigator = FeedDetailsNavigateHandler(this@FeedFragment.viewModel)
            onSolterexClosed = this@FeedFragment.viewModel::onSolterexClosed
            onLastUpdateChanged = this@FeedFragment.viewModel::onLastUpdateChanged
            onRefreshing = this@FeedFragment.viewModel::onRefreshing

            onHeaderStateChanged = this@FeedFragment.viewModel::onHeaderStateChanged
            onUpdateLikeClick = EventLikesCountClickHandler(this@FeedFragment.viewModel)
            onLikeClick = LikeClickedHandler(this@FeedFragment.viewModel)
            onCommentClick = CommentClickedHandler(this@FeedFragment.viewModel)
            onMoreClick = MoreClickedHandler(this@FeedFragment.viewModel)
            onShareClick = ShowShareFunction(this@FeedFragment.viewModel)
            videoClickListener = VideoClickHandler(this@FeedFragment.viewModel)
            // A prize-rate row's icon rates its prize, its close button skips it; the carousel pages on
            ratePrizeHandler = RatePrizeHandler(this@FeedFragment)
            prizeRateClickHandler = SkipPrizeRateHandler(this@FeedFragment.viewModel)
            onLoadMorePrizes = LoadMorePrizesHandler(this@FeedFragment.viewModel)

            onCreateNominationClick = this@FeedFragment.viewModel::onCreateNominationClick
            onSaveSolterexClosed = this@FeedFragment.viewModel::onSaveSolterexClosed
            onCreatePostClick = CreatePostActions(this@FeedFragment)
            onSolterexVisible = this@FeedFragment.viewModel::onSolterexVisible

            onRetryAction = this@FeedFragment.viewModel::onRetryAction
            onRefreshAction = this@FeedFragment.viewModel::onRefreshAction

            onLoadingChanged = this@FeedFragment.viewModel::onLoadingChanged
            // Item decorations are re-measured after every list change, so edge spacing follows
            // the rows' new positions.
            onFeedItemsChanged = { rvFeed?.invalidateItemDecorations() }
        }

        // ✅ Initial list (stateful header + divider)
        feedAdapter.submitList(
            listOf(
                EmptyStateFeedItem.INSTANCE,
                HeaderFeedItem.INSTANCE,
                DividerFeedItem.INSTANCE,
                DividerFeedItem.INSTANCE
            )
        )

        // ✅ Analytics scroll tracker
        videoScrollListener = FeedScrollTracker { event ->
            // Update analytics for actual feed event
            (feedAdapter.currentList.getOrNull(event.eventPosition) as? FeedEvent)?.let { fe ->
                feedEventsViewModel.trackAnalytics(fe, event)
            }
        }

        // ✅ Video playback auto-activation scroll listener
        val layoutManager = rvFeed.layoutManager as? LinearLayoutManager
        // Without a LinearLayoutManager neither scroll listener is attached, so previews and
        // analytics tracking stay off.
        if (layoutManager != null) {
            feedScrollListener = VisibleRangeScrollListener(
                layoutManager,
                feedAdapter::startVideoPreview,
                feedAdapter::stopVideoPreview
            )
            // Preview start and stop are driven by which positions are visible after each scroll.
            rvFeed.addOnScrollListener(feedScrollListener!!)
            videoScrollListener?.let { rvFeed.addOnScrollListener(it) }
        }

        // ✅ Swipe-to-refresh
        feedRefresh.onRefreshListener = SwipeRefreshHandler(this)

        // ✅ LiveData observations
        observe(viewModel.feedItems, feedAdapter::updateFeed)
        // The top list is handed to the adapter through a dedicated observer.
        observe(viewModel.topList, TopListObserver(feedAdapter))
        observe(viewModel.refreshing, RefreshingObserver(this))
        // The received prizes waiting for a rate, more of them, a skipped one, a rate changed back
        // and a rated one (its row becomes the success row)
        observe(viewModel.headerState, HeaderStateObserver(feedAdapter))
        observe(viewModel.navigator.prizeRates, MorePrizeRatesObserver(this))
        observe(viewModel.navigator.selectedUserId, SkippedPrizeRateObserver(feedAdapter))
        observe(viewModel.navigator.selectedPrizeRate, RestoredPrizeRateObserver(feedAdapter))
        observe(viewModel.navigator.secondaryPrizeRate, RatedPrizeObserver(feedAdapter))
        // A post deleted from its sheet leaves the feed; an event changed in its details (likes,
        // comments) and a new comment count update its row.
        observe(feedEventsViewModel.observeFeedId(), DeletedFeedEventObserver(this))
        observe(feedEventsViewModel.observeFeedEvent(), ChangedFeedEventObserver(this))
        observe(feedEventsViewModel.observeComment(), CommentCountObserver(this))
        // A like that failed redraws its row; a new post scrolls into view.
        observe(viewModel.navigator.scrollOffset, LikedStateObserver(this))
        observe(viewModel.navigator.scrollPosition, ScrollPositionObserver(this))
        // A post published from the create-post sheet is uploaded and shows at the top of the feed.
        observe(playerViewModel.post, CreatedPostObserver(this))
        // The first value here resolves the lazy dashboard view model.
        observe(viewModel.actions.openEventDetails) { dashboardViewModel.openEvent(it) }
        observe(viewModel.navigator.feedDetailsParams, FeedDetailsParamsObserver(this))
        observe(viewModel.actions.openNomination, OpenNominationObserver(this))
        // Any navigation event from the shared feed-events model reloads the feed.
        observe(feedEventsViewModel.observeNavigation()) { viewModel.refreshData() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Close every tracked item and hand it to the tracker's callback
        videoScrollListener?.let { tracker ->
            for (item in tracker.trackedItems) {
                // Items still on screen get the current time as their end, then go to the
                // tracker's logger like items that scrolled away.
                item.endWatchTime = System.currentTimeMillis()
                tracker.feedEventLogger.invoke(item)
            }
            // Emptying the list keeps these items from being logged again if the view is destroyed
            // a second time.
            tracker.trackedItems.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        feedScrollListener?.let {
            // Both flags are cleared before the players are released, so no row is still marked as
            // playing a released player.
            it.evenItemActive = false
            it.oddItemActive = false
        }
        // Only release players - they will be recreated in onResume
        PlayerRegistry.players.values.forEach { weakRef ->
            weakRef.get()?.let { player ->
                player.releasePlayer()
            }
        }
        // The registry is emptied so its weak references to released players are not reused after
        // resuming.
        PlayerRegistry.players.clear()
    }

    override fun onResume() {
        super.onResume()

        // New players are built on every resume, replacing the ones released in onPause.
        val newEven = createExoPlayer()
        val newOdd = createExoPlayer()

        // Assigning the adapter's even and odd highlight holders gives alternating rows their new
        // players.
        feedAdapter.evenRowHighlight.value = newEven
        feedAdapter.oddRowHighlight.value = newOdd

        // Trigger visibility check again, on this view's list (the view may be gone by then)
        val list = rvFeed
        // Posting delays the check until the list's queued work runs; calling onScrolled with zero
        // deltas repeats the visibility logic without moving the list.
        list.post {
            feedScrollListener?.onScrolled(
                list,
                0,
                0
            )
        }
    }

    /**
     * A getter, so each read builds a new definition that carries the auth-scoped view model.
     */
    override val parameters: ParametersDefinition get() = { parametersOf(authViewModel) }

    override fun onReset() {
        // One reset counts as one tap, so two resets within the listener's interval snap the list
        // to position 2 and refresh.
        doubleClickListener.onClick()
    }

    /**
     * Selecting the tab triggers nothing here.
     */
    override fun onSelect() {
    }
}
