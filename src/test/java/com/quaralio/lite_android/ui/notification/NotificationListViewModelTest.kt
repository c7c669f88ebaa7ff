/*
 * Exercises the notification list view model as a manager sees it. Another session creates
 * nominations through the API, each producing a surprise box awaiting approval. The view model,
 * assembled from data sources, Room-backed repos and interactors, lists those boxes above recent
 * notifications. Tests approve a box and watch it show its prize and then leave; decline one by
 * clicking its card in a RecyclerView built from the list's delegates; and refresh with updateData
 * to bring a new nomination's notification to the top. nominateAva loads the Koin modules, so each
 * test calls it before managersViewModel.
 */
package com.quaralio.lite_android.ui.notification

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.delegates.DelegationAdapter
import app.list.delegates.LoadingItemDelegate
import app.list.delegates.TextHeaderItemDelegate
import app.manager.surprise.box.ApprovalSurpriseBoxesAdapter
import app.manager.surprise.box.EmptyNotificationAdapter
import app.manager.surprise.box.ManagerSurpriseBoxAdapter
import app.manager.surprise.box.NotificationAdapter
import app.manager.surprise.box.SkeletonNotificationAdapter
import app.surprise.FeedEvent2
import app.surprise.SurpriseBoxPrizeAmount
import com.quaralio.R
import api.request.CreateNominationRequest
import app.list.delegates.TextHeaderItemModel
import app.network.api.NominationApi
import app.notification.list.model.ApprovalSurpriseBoxesItem
import app.notification.list.model.ManagerSurpriseBoxItem
import app.prefs.ContextResourceProvider
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.data_source.ManagerSurpriseBoxDataSourceImpl
import com.quaralio.lite_android.data_source.NotificationDataSourceImpl
import com.quaralio.lite_android.database.repo.ManagerSurpriseBoxRepoImpl
import com.quaralio.lite_android.database.repo.NotificationRepoImpl
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.interactors.manager.surprisebox.ApproveManagerSurpriseBoxInteractorImpl
import com.quaralio.lite_android.interactors.manager.surprisebox.GetCachedManagerSurpriseBoxesInteractorImpl
import com.quaralio.lite_android.interactors.manager.surprisebox.GetManagerSurpriseBoxesInteractorImpl
import com.quaralio.lite_android.interactors.manager.surprisebox.RejectManagerSurpriseBoxInteractorImpl
import com.quaralio.lite_android.interactors.notifications.GetCachedNotificationsInteractorImpl
import com.quaralio.lite_android.interactors.notifications.GetNotificationsInteractorImpl
import com.quaralio.lite_android.interactors.notifications.UpdateNotificationsUnreadInteractorImpl
import com.quaralio.lite_android.io.model.notification.NotificationItem
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The notifications screen's list: the boxes awaiting the manager's approval above the recent
 * notifications; an approved box shows its prize, then leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListViewModelTest {

    /** Ava, the team's manager, and the list view model as the notifications screen joins it. */
    private fun managersViewModel(): NotificationListViewModel {
        // Every test builds this session after nominateAva, so it is the latest session written to
        // the shared preferences.
        val ava = LiteFeedSession("ava@northwind.example")
        val notifications = NotificationDataSourceImpl(ava.api(), ava.preferences)
        // Notifications are stored through the challenge DAO and boxes through the team DAO; each
        // store is shared by the fetching interactor and the cached-read interactor.
        val notificationStore = NotificationRepoImpl(ava.database.challengeDao())
        val boxes = ManagerSurpriseBoxDataSourceImpl(ava.api())
        val boxStore = ManagerSurpriseBoxRepoImpl(ava.database.teamDao())
        return NotificationListViewModel(GetNotificationsInteractorImpl(notifications, notificationStore),
            GetManagerSurpriseBoxesInteractorImpl(ava.profileRepository, boxes, boxStore, AppConfigDataSourceImpl(ava.api(), ava.preferences)),
            ApproveManagerSurpriseBoxInteractorImpl(boxes), RejectManagerSurpriseBoxInteractorImpl(boxes),
            UpdateNotificationsUnreadInteractorImpl(notifications), GetCachedManagerSurpriseBoxesInteractorImpl(boxStore),
            GetCachedNotificationsInteractorImpl(notificationStore), ContextResourceProvider(RuntimeEnvironment.getApplication()))
    }

    /** Cleo nominates Ava for a habit; the box waits for the manager. */
    private fun nominateAva(message: String): Long {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val cleo = LiteFeedSession("cleo@northwind.example")
        // Returns the nomination's id, which the tests match against surprise box ids: the box is
        // expected to carry the nomination's id.
        return runBlocking {
            cleo.api<NominationApi>().createNomination(CreateNominationRequest(listOf(1L), false, emptyList(), message, listOf(1L), null, null)).id!!
        }
    }

    @Test
    fun aManagerSeesBoxesAwaitingApprovalAboveRecentNotificationsAndApprovesOne() {
        val boxId = nominateAva("Ava led the sprint")
        val viewModel = managersViewModel()

        // Re-reads the current list on every call; before the approval section exists it gives
        // null, which the waits treat as not ready.
        fun approval() = viewModel.notifications.value.orEmpty().filterIsInstance<ApprovalSurpriseBoxesItem>().firstOrNull()
        awaitMain { approval()?.surpriseBoxItems?.any { it.id == boxId } == true }
        val items = viewModel.notifications.value!!
        assertEquals("Awaiting approval", (items[0] as TextHeaderItemModel).headerText.toString())
        val recent = items.indexOfFirst { it is TextHeaderItemModel && it.headerText.toString() == "Recent" }
        // The "Recent" header must come after the approval block (index above 1), and every item
        // after it, the last included, must be a NotificationItem.
        assertTrue(recent > 1 && items.drop(recent + 1).all { it is NotificationItem } && items.last() is NotificationItem)
        val box = approval()!!.surpriseBoxItems.single { it.id == boxId }
        // Only the prefix naming nominator and nominee is checked exactly; the habit part after "
        // for " is taken from the title itself.
        assertEquals("Cleo Marchetti nominated Ava Lindqvist for " + box.title.toString().substringAfter(" for "), box.title.toString())

        // The first prize that is not self-funded is approved; its value then appears in dollars
        // in the approved status.
        val prize = box.prizeAmounts.first { !it.isSelfFunded }
        viewModel.approveManagerNomination(box, prize)
        awaitMain { approval()?.surpriseBoxItems?.single { it.id == boxId }?.status is ManagerSurpriseBoxItem.ApprovalStatus.ApprovedStatus }
        // For a prize value of 25 the expected string is "$25".
        assertEquals("$" + prize.value, (approval()!!.surpriseBoxItems.single { it.id == boxId }.status as ManagerSurpriseBoxItem.ApprovalStatus.ApprovedStatus).prizeAmountString)
        // The approved box stays two seconds, then leaves the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // idleFor advanced the main looper's clock past the delay, running the removal; a missing
        // approval section also counts as the box gone.
        awaitMain { approval()?.surpriseBoxItems?.none { it.id == boxId } ?: true }
    }

    @Test
    fun aManagerDeclinesABoxFromItsCardInTheList() {
        val boxId = nominateAva("Ava fixed the build")
        val viewModel = managersViewModel()
        // A themed context lets the card layouts inflate with the app's style attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The list as NotificationListFragment builds it, its card clicks handed to the view model.
        val cards = object : ManagerSurpriseBoxAdapter.Listener, NotificationAdapter.NotificationActionListener {
            override fun onAvatarClicked(nominatorId: Long, nominatorName: String) = Unit
            override fun onApproveClicked(item: ManagerSurpriseBoxItem, approvalAmount: SurpriseBoxPrizeAmount) { viewModel.approveManagerNomination(item, approvalAmount) }
            override fun onRejectClicked(item: ManagerSurpriseBoxItem) { viewModel.rejectManagerNomination(item) }
            override fun onAddPremiumClicked() = Unit
            override fun onActionClick(actionData: FeedEvent2) = Unit
        }
        val adapter = DelegationAdapter(context).apply {
            addDelegates(ApprovalSurpriseBoxesAdapter(context, cards, 100), NotificationAdapter(context, cards), EmptyNotificationAdapter(context),
                LoadingItemDelegate(context), TextHeaderItemDelegate(context), SkeletonNotificationAdapter(context))
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // The list is not attached to a window, so show() rebinds the current items and measures
        // and lays it out by hand before reading children.
        fun show(): List<View> {
            adapter.setItems(viewModel.notifications.value.orEmpty())
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            // Index 1 follows the "Awaiting approval" header at index 0, the order the first test
            // asserts.
            val row = list.getChildAt(1) as RecyclerView
            // AT_MOST lets the nested row size itself to its cards up to 800 pixels; it is then
            // laid out at that height so its card views exist.
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
            row.layout(0, 0, 1080, row.measuredHeight)
            return (0 until row.childCount).map { row.getChildAt(it) }
        }

        awaitMain { viewModel.notifications.value.orEmpty().filterIsInstance<ApprovalSurpriseBoxesItem>().any { it.surpriseBoxItems.any { box -> box.id == boxId } } }
        // The box's index among surpriseBoxItems picks its card among the nested row's children.
        val box = viewModel.notifications.value!!.filterIsInstance<ApprovalSurpriseBoxesItem>().single().surpriseBoxItems.indexOfFirst { it.id == boxId }
        // The click reaches rejectManagerNomination through the listener above.
        show()[box].findViewById<View>(R.id.rejectBtn).performClick()
        // A declined box is reported with ExpiredStatus.INSTANCE.
        awaitMain { viewModel.notifications.value.orEmpty().filterIsInstance<ApprovalSurpriseBoxesItem>().single().surpriseBoxItems
            .single { it.id == boxId }.status == ManagerSurpriseBoxItem.ApprovalStatus.ExpiredStatus.INSTANCE }
        // show() runs again so the card rebinds with the new status before its result text is
        // read.
        assertEquals("Declined", show()[box].findViewById<TextView>(R.id.approvalResultTv).text.toString())
    }

    @Test
    fun selectingTheTabBringsTheNewNominationAndItsBoxAboveTheOnesShown() {
        val firstBox = nominateAva("Ava ran the retro")
        val viewModel = managersViewModel()
        fun boxes() = viewModel.notifications.value.orEmpty().filterIsInstance<ApprovalSurpriseBoxesItem>().flatMap { it.surpriseBoxItems }
        awaitMain { boxes().any { it.id == firstBox } }
        // The first notification before the second nomination; the refresh must put a newer one in
        // front of it.
        val shown = viewModel.notifications.value!!.filterIsInstance<NotificationItem>().first()

        val secondBox = nominateAva("Ava wrote the docs")
        LiteFeedSession("ava@northwind.example") // Ava again: the sessions share the app's preferences
        // updateData is the refresh that the test name ties to selecting the tab.
        viewModel.updateData()
        awaitMain { boxes().any { it.id == secondBox } }
        val notifications = viewModel.notifications.value!!.filterIsInstance<NotificationItem>()
        // A larger id at index 0 with the old first item at index 1 means exactly one newer
        // notification arrived above it.
        assertTrue(notifications[0].id > shown.id)
        assertEquals(shown.id, notifications[1].id)
    }
}
