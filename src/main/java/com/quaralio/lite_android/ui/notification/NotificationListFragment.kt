/*
 * Shows the user's notifications in one RecyclerView, using a DelegationAdapter with a delegate
 * per item type. Each list the view model emits replaces the adapter contents, either directly or
 * through NotificationDiffCallback. Item clicks are routed to one of three view models: this
 * fragment's own, a DashboardViewModel scoped to the DashboardFragment ancestor, or a
 * NotificationViewModel scoped to the AuthFragment ancestor. Scrolling to the end loads the next
 * page and pull-to-refresh reloads the data. When the bottom bar selects this tab the data is
 * updated, and when it resets the tab the list scrolls to the top.
 */
package com.quaralio.lite_android.ui.notification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.notification.viewmodel.NotificationViewModel
import app.dashboard.DashboardViewModel
import app.manager.surprise.box.ApprovalSurpriseBoxesAdapter
import app.manager.surprise.box.EmptyNotificationAdapter
import app.manager.surprise.box.ManagerSurpriseBoxAdapter
import app.manager.surprise.box.NotificationAdapter
import app.manager.surprise.box.SkeletonNotificationAdapter
import app.notification.list.model.ApprovalSurpriseBoxesItem
import app.notification.list.model.ManagerSurpriseBoxItem
import app.core.common.findParentFragment
import app.surprise.FeedEvent2
import app.surprise.SurpriseBoxActionHandler
import app.surprise.SurpriseBoxPrizeAmount
import app.animation.BottomBarController
import app.BindingAdapters.observe
import app.ui.bindings.linearLayoutScrollEndFlow
import app.ui.bindings.fastSmoothScrollToTop as smoothScrollToTop
import app.core.common.screenWidth
import app.list.delegates.DelegationAdapter
import app.list.delegates.ListItem
import app.list.delegates.LoadingItemDelegate
import app.list.delegates.TextHeaderItemDelegate
import app.list.delegates.TextHeaderItemModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.io.model.notification.NotificationItem
import com.quaralio.lite_android.ui.auth.AuthFragment
import com.quaralio.lite_android.ui.dashboard.DashboardFragment
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsBootstrapOptions
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs
import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class NotificationListFragment : BaseBindingFragment<NotificationListViewModel>(R.layout.lite_fragment_notification_list),
    BottomBarController.TabResetListener,
    ManagerSurpriseBoxAdapter.Listener,
    NotificationAdapter.NotificationActionListener,
    BottomBarController.TabSelectListener {

    // View models are scoped to the enclosing parent fragments
    private val authViewModel by lazy {
        // The view model is resolved from Koin on first use, with the AuthFragment found by
        // findParentFragment as its owner, so this fragment and that ancestor share one instance.
        getKoin().getViewModel(findParentFragment(AuthFragment::class.java), NotificationViewModel::class, null, null)
    }
    private val dashboardViewModel by lazy {
        getKoin().getViewModel(findParentFragment(DashboardFragment::class.java), DashboardViewModel::class, null, null)
    }
    /**
     * The adapter is assigned in onViewCreated and read by the notifications observer, so it must
     * exist before the first list is delivered.
     */
    private lateinit var adapter: DelegationAdapter

    override fun observeLiveData() {
        super.observeLiveData()

        observe(viewModel.notifications) { items ->
            if (items.contains(SurpriseBoxActionHandler.INSTANCE)) {
                adapter.setItems(items)
            } else {
                // toList() takes a snapshot, so the diff compares against the old contents even
                // after the adapter takes the new list.
                val oldList = adapter.getItems<ListItem>().toList()
                adapter.setItemsWithDiff(items, NotificationDiffCallback(oldList, items))
                // When the list shown before this update held the INSTANCE marker, the new diffed
                // list is scrolled back to its first position.
                if (oldList.contains(SurpriseBoxActionHandler.INSTANCE)) {
                    requireView().findViewById<RecyclerView>(R.id.itemsRv).scrollToPosition(0)
                }
            }
        }

        // The second argument is true only while the fragment is visible and its view has been
        // laid out.
        observe(viewModel.loadingLiveData) { isLoading ->
            requireView().findViewById<LiteSurpriseSwipeRefreshLayout>(R.id.swipeToRefresh).setRefreshing(isLoading, isVisible && view?.isLaidOut == true)
        }
    }

    override fun onAddPremiumClicked() {
        viewModel.navigate(
            ActionOnlyNavDirections(R.id.action_notificationListFragment_to_upgradeToPremiumDialog2)
        )
    }

    override fun onAvatarClicked(userId: Long, userName: String) {
        dashboardViewModel.navigateToUserProfile(UserProfileArgs(userId, userName))
    }

    override fun onSelect() {
        viewModel.updateData()
    }

    override fun onActionClick(notificationAction: FeedEvent2) {
        // Only OpenFeedEvent is handled here, by opening feed details for its event id through the
        // dashboard; every other event goes to the auth-scoped view model.
        if (notificationAction is FeedEvent2.OpenFeedEvent) {
            dashboardViewModel.navigateToFeedDetails(
                FeedDetailsParams(FeedDetailsBootstrapOptions.EventId(notificationAction.eventId), null)
            )
        } else {
            authViewModel.onNotificationAction(notificationAction)
        }
    }

    override fun onApproveClicked(
        managerSurpriseBoxItem: ManagerSurpriseBoxItem,
        selectedPrizeAmount: SurpriseBoxPrizeAmount
    ) {
        viewModel.approveManagerNomination(managerSurpriseBoxItem, selectedPrizeAmount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The multiplication comes before the division so integer math keeps the precision: 1080 *
        // 80 / 100 = 864, whereas 80 / 100 alone would truncate to 0.
        val maxBoxWidth = requireContext().screenWidth * requireContext().resources.getInteger(R.integer.lite_manager_surprise_box_card_width_percent) / 100

        adapter = DelegationAdapter(requireContext()).apply {
            addDelegates(
                ApprovalSurpriseBoxesAdapter(requireContext(), this@NotificationListFragment, maxBoxWidth),
                NotificationAdapter(requireContext(), this@NotificationListFragment),
                EmptyNotificationAdapter(requireContext()),
                LoadingItemDelegate(requireContext()),
                TextHeaderItemDelegate(requireContext()),
                SkeletonNotificationAdapter(requireContext()),
            )
        }

        requireView().findViewById<RecyclerView>(R.id.itemsRv).also {
            it.adapter = adapter
            // Loads the next page once the list is scrolled to its end
            it.linearLayoutScrollEndFlow()
                .onEach {
                    // Every scroll-end emission requests another page. The flow runs in the view
                    // lifecycle scope, so it stops when the view is destroyed.
                    viewModel.loadMoreItems()
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        requireView().findViewById<LiteSurpriseSwipeRefreshLayout>(R.id.swipeToRefresh).onRefreshListener = viewModel::reloadData
    }

    override fun onRejectClicked(managerSurpriseBoxItem: ManagerSurpriseBoxItem) {
        viewModel.rejectManagerNomination(managerSurpriseBoxItem)
    }

    override fun onReset() {
        // The safe calls make a tab reset a no-op when the fragment has no view.
        view?.findViewById<RecyclerView>(R.id.itemsRv)?.smoothScrollToTop()
    }

    class NotificationDiffCallback(
        private val oldList: List<ListItem>,
        private val newList: List<ListItem>
    ) : DiffUtil.Callback() {

        object SurpriseBoxPayload

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // The class check runs first and && short-circuits, so the casts below cannot fail.
            // For example, two NotificationItems with id 5 count as the same item even if their
            // positions differ. An ApprovalSurpriseBoxesItem always matches another one, and
            // unlisted types never match, so they are removed and re-inserted.
            return oldItem::class == newItem::class && when (oldItem) {
                is NotificationItem -> oldItem.id == (newItem as NotificationItem).id
                is TextHeaderItemModel -> oldItem.itemId == (newItem as TextHeaderItemModel).itemId
                is ApprovalSurpriseBoxesItem -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on equals of each item type; a false result makes DiffUtil report a change
            // for that position.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getNewListSize(): Int = newList.size
        override fun getOldListSize(): Int = oldList.size

        /**
         * DiffUtil calls this only for items that are the same but whose contents changed. The
         * approval item gets SurpriseBoxPayload, so its delegate receives a payload with the
         * change, while every other type gets null and a full rebind.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            return if (oldItem is ApprovalSurpriseBoxesItem) SurpriseBoxPayload else null
        }
    }
}
