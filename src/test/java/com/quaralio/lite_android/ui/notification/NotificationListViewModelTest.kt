package com.quaralio.lite_android.ui.notification

import android.os.Looper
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

    @Test
    fun aManagerSeesBoxesAwaitingApprovalAboveRecentNotificationsAndApprovesOne() {
        loadKoinModules(allModules) // as LiteActivity does: lite_db's converters take its Gson
        val cleo = LiteFeedSession("cleo@northwind.example")
        val boxId = runBlocking {
            cleo.api<NominationApi>().createNomination(CreateNominationRequest(listOf(1L), false, emptyList(), "Ava led the sprint", listOf(1L), null, null)).id!!
        }
        val ava = LiteFeedSession("ava@northwind.example")
        val notifications = NotificationDataSourceImpl(ava.api(), ava.preferences)
        val notificationStore = NotificationRepoImpl(ava.database.challengeDao())
        val boxes = ManagerSurpriseBoxDataSourceImpl(ava.api())
        val boxStore = ManagerSurpriseBoxRepoImpl(ava.database.teamDao())
        val viewModel = NotificationListViewModel(GetNotificationsInteractorImpl(notifications, notificationStore),
            GetManagerSurpriseBoxesInteractorImpl(ava.profileRepository, boxes, boxStore, AppConfigDataSourceImpl(ava.api(), ava.preferences)),
            ApproveManagerSurpriseBoxInteractorImpl(boxes), RejectManagerSurpriseBoxInteractorImpl(boxes),
            UpdateNotificationsUnreadInteractorImpl(notifications), GetCachedManagerSurpriseBoxesInteractorImpl(boxStore),
            GetCachedNotificationsInteractorImpl(notificationStore), ContextResourceProvider(RuntimeEnvironment.getApplication()))

        fun approval() = viewModel.notifications.value.orEmpty().filterIsInstance<ApprovalSurpriseBoxesItem>().firstOrNull()
        awaitMain { approval()?.surpriseBoxItems?.any { it.id == boxId } == true }
        val items = viewModel.notifications.value!!
        assertEquals("Awaiting approval", (items[0] as TextHeaderItemModel).headerText.toString())
        val recent = items.indexOfFirst { it is TextHeaderItemModel && it.headerText.toString() == "Recent" }
        assertTrue(recent > 1 && items.drop(recent + 1).all { it is NotificationItem } && items.last() is NotificationItem)
        val box = approval()!!.surpriseBoxItems.single { it.id == boxId }
        assertEquals("Cleo Marchetti nominated Ava Lindqvist for " + box.title.toString().substringAfter(" for "), box.title.toString())

        val prize = box.prizeAmounts.first { !it.isSelfFunded }
        viewModel.approveManagerNomination(box, prize)
        awaitMain { approval()?.surpriseBoxItems?.single { it.id == boxId }?.status is ManagerSurpriseBoxItem.ApprovalStatus.ApprovedStatus }
        assertEquals("$" + prize.value, (approval()!!.surpriseBoxItems.single { it.id == boxId }.status as ManagerSurpriseBoxItem.ApprovalStatus.ApprovedStatus).prizeAmountString)
        // The approved box stays two seconds, then leaves the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitMain { approval()?.surpriseBoxItems?.none { it.id == boxId } ?: true }
    }
}
