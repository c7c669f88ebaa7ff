/*
 * Keeps the list for a notifications screen in LiveData: an optional section of surprise boxes
 * awaiting approval, made of a header and one item holding all boxes, followed by a recent header
 * and notification items. Construction starts a full reload, which shows placeholder rows, then
 * cached boxes and notifications, and then the result of two network requests run at the same
 * time. updateData merges in only notifications newer than the first one shown, while loading more
 * pages and approving or rejecting a box are handed to action objects that receive this view
 * model. Most edits to the box section go through updateSurpriseBoxes, and reloadJob keeps a
 * single reload running.
 */
package com.quaralio.lite_android.ui.notification

import android.text.SpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import app.list.delegates.ListItem
import app.list.delegates.SpacerItemModel
import app.list.delegates.TextHeaderItemModel
import app.surprise.SurpriseBoxActionHandler
import app.surprise.ManagerSurpriseBox
import app.notification.usecase.NotificationCountProvider
import app.notification.usecase.NotificationDataSource
import app.notification.usecase.NotificationListProvider
import app.habit.usecase.HabitDeleter
import app.habit.usecase.HabitListProvider
import app.habit.usecase.HabitLogSaver
import app.habit.usecase.HabitSubcategoryProvider
import com.quaralio.lite_android.io.model.notification.NotificationItem
import app.notification.list.model.ApprovalSurpriseBoxesItem
import app.notification.list.model.ManagerSurpriseBoxItem
import com.quaralio.lite_android.presentation.notification.list.model.toManagerSurpriseBoxItem
import app.prefs.ResourceProvider
import app.animation.Result2 as BaseResult
import app.surprise.SurpriseBoxPrizeAmount
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationListViewModel(
    internal val getNotificationsInteractor: NotificationListProvider,
    private val getManagerSurpriseBoxesInteractor: HabitListProvider,
    internal val approveManagerSurpriseBoxInteractor: HabitLogSaver,
    internal val rejectManagerSurpriseBoxInteractor: HabitDeleter,
    private val updateNotificationsUnreadInteractor: NotificationCountProvider,
    private val getCachedManagerSurpriseBoxesInteractor: HabitSubcategoryProvider,
    private val getCachedNotificationsInteractor: NotificationDataSource,
    internal val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Writers in this file always assign a fresh list here and never mutate the current one in
     * place.
     */
    internal val _notifications = MutableLiveData<List<ListItem>>()
    val notifications: LiveData<List<ListItem>> = _notifications
    private var reloadJob: Job? = null
    /**
     * Set by reload when the first page is full; loadMoreItems checks it before asking for another
     * page.
     */
    var hasMoreNotifications = false
        internal set

    /**
     * The fixed item ids, 1 here and 2 below, are how the code later finds and removes each header
     * in the list.
     */
    private val recentHeader = TextHeaderItemModel(1L, SpannedString(resourceProvider.getString(R.string.lite_recent)))
    private val managerSurpriseBoxApprovalHeader = TextHeaderItemModel(2L, SpannedString(resourceProvider.getString(R.string.lite_avaiting_approval)))

    /**
     * A full reload shows placeholder rows at once, so the screen is never blank while the cache
     * is read.
     */
    init {
        reload(true)
    }

    /**
     * The box keeps every field and gets only the new status, and the whole box list is then
     * passed on for replacement. An unknown id, or no approval section, changes nothing.
     */
    fun changeSurpriseBoxStatus(boxId: Long, status: ManagerSurpriseBoxItem.ApprovalStatus) {
        val notifications = notifications.value ?: emptyList<ListItem>()
        val approvalItem =
            notifications.filterIsInstance<ApprovalSurpriseBoxesItem>().firstOrNull()
        if (approvalItem != null) {
            val boxIndex = approvalItem.surpriseBoxItems.indexOfFirst { it.id == boxId }
            if (boxIndex >= 0) {
                val boxes = approvalItem.surpriseBoxItems.toMutableList()
                boxes[boxIndex] = approvalItem.surpriseBoxItems[boxIndex].let { ManagerSurpriseBoxItem(it.id, it.title,
                    it.nominatorProfileImageUrl, it.nominatorFullName, it.nominatorId, it.prizeAmounts, it.addPremium, status) }
                updateSurpriseBoxes(boxes, false)
            }
        }
    }

    /**
     * Both nomination calls start a coroutine with a null first argument and leave the work to an
     * action object built with this view model.
     */
    fun approveManagerNomination(nomination: ManagerSurpriseBoxItem, prizeInfo: SurpriseBoxPrizeAmount) =
        launch(null) { ApproveManagerNominationAction(this@NotificationListViewModel, nomination, prizeInfo).run() }

    fun rejectManagerNomination(nomination: ManagerSurpriseBoxItem) =
        launch(null) { RejectManagerNominationAction(this@NotificationListViewModel, nomination).run() }

    /**
     * The next page is asked for only while the last one was full.
     */
    fun loadMoreItems() {
        if (hasMoreNotifications) launch(null) { LoadMoreItemsAction(this@NotificationListViewModel).run() }
    }

    /**
     * A partial reload skips the placeholders and the cache read and passes the inherited
     * loadingLiveData to launch.
     */
    fun reloadData() = reload(false)

    /**
     * Selecting the tab: the boxes awaiting approval are asked for again and the notifications
     * newer than the first one shown go above it. With nothing shown yet it reloads; a request
     * that fails leaves its part of the list as it is.
     */
    fun updateData() {
        val shown = _notifications.value.orEmpty().filterIsInstance<NotificationItem>()
        // The id of the topmost notification shown is the anchor that fetchNewNotifications pages
        // back to.
        val first = shown.firstOrNull() ?: return reload(false)
        launch(null) {
            val (boxes, boxesFetched) = try {
                // An error result is rethrown so that it falls into the same catch as an exception
                // from the call itself.
                when (val result = withContext(defaultContext) { getManagerSurpriseBoxesInteractor.getHabits(null, null) }) {
                    is BaseResult.Success -> result.data.map { it.toManagerSurpriseBoxItem(resourceProvider) } to true
                    is BaseResult.Error -> throw result.exception
                }
            } catch (throwable: Throwable) {
                UpdateDataFallbackFirst(throwable)
            }
            val (newNotifications, notificationsFetched) = try {
                withContext(defaultContext) { fetchNewNotifications(first.id, shown) } to true
            } catch (throwable: Throwable) {
                UpdateDataFallbackSecond(throwable)
            }
            // A fetched but empty box list removes an existing approval section, because append is
            // false.
            if (boxesFetched) updateSurpriseBoxes(boxes.filterIsInstance<ManagerSurpriseBoxItem>(), false)
            if (notificationsFetched && newNotifications.isNotEmpty()) {
                val notifications = _notifications.value.orEmpty().toMutableList()
                // New items go right above the current first notification. The list can change
                // while the requests are suspended, so the code also handles the case where no
                // notification is left and re-adds the recent header at the end.
                val firstNotificationIndex = notifications.indexOfFirst { it is NotificationItem }
                if (firstNotificationIndex >= 0) {
                    notifications.addAll(firstNotificationIndex, newNotifications)
                } else {
                    if (notifications.none { it is TextHeaderItemModel && it.itemId == recentHeader.itemId }) {
                        notifications.add(recentHeader)
                    }
                    notifications.addAll(newNotifications)
                }
                _notifications.value = notifications
            }
            // The unread count is refreshed in its own coroutine and is not awaited.
            launch(defaultContext) { updateNotificationsUnreadInteractor.getUnreadCount() }
        }
    }

    /**
     * With append false, the given boxes replace the whole section, and an empty list removes its
     * header and item. With append true, they are added after the existing boxes. A new section is
     * added after whatever is already in the list, so reload clears the list first to keep boxes
     * on top.
     */
    fun updateSurpriseBoxes(boxes: List<ManagerSurpriseBoxItem>, append: Boolean) {
        val notifications = (_notifications.value ?: emptyList<ListItem>()).toMutableList()
        val approvalItemIndex =
            notifications.indexOfFirst { it is ApprovalSurpriseBoxesItem }
        // An empty input with no section to change, or with append true, is a no-op. For example,
        // appending an empty list to a nonempty section leaves the section untouched.
        if (boxes.isEmpty() && (approvalItemIndex < 0 || append)) {
            return
        }
        var newBoxes = boxes
        if (approvalItemIndex < 0) {
            notifications.add(managerSurpriseBoxApprovalHeader)
            notifications.add(ApprovalSurpriseBoxesItem(newBoxes))
        } else {
            val approvalItem = notifications[approvalItemIndex] as? ApprovalSurpriseBoxesItem
                ?: error("expected ApprovalSurpriseBoxesItem")

            // The section is removed when it would end up empty.
            if (boxes.isEmpty() && (!append || approvalItem.surpriseBoxItems.isEmpty())) {
                notifications.removeAll { (it is TextHeaderItemModel && it.itemId == managerSurpriseBoxApprovalHeader.itemId) || it is ApprovalSurpriseBoxesItem }
                _notifications.value = notifications
                return
            }
            if (append) {
                newBoxes = approvalItem.surpriseBoxItems + boxes
            }
            notifications[approvalItemIndex] = ApprovalSurpriseBoxesItem(newBoxes)
        }
        _notifications.value = notifications
    }

    /**
     * After the delay, the box is dropped from whatever list is current then. If it was the last
     * box, the empty result removes the section.
     */
    suspend fun scheduleBoxRemoveById(boxId: Long, delayMS: Long) {
        delay(delayMS)
        val notifications = notifications.value ?: emptyList<ListItem>()
        val approvalItem =
            notifications.filterIsInstance<ApprovalSurpriseBoxesItem>().firstOrNull()
        approvalItem?.let { updateSurpriseBoxes(it.surpriseBoxItems.filterNot { it.id == boxId }, false) }
    }

    /**
     * Pages backward from the newest notification until the page holding firstNotificationId is
     * seen or a page comes back short. An error stops the loop by throwing.
     */
    suspend fun fetchNewNotifications(
        firstNotificationId: Long,
        currentNotificationsList: List<NotificationItem>
    ): List<NotificationItem> {

        // The shown items are keyed by id, so each fetched one can be checked in constant time.
        val currentNotificationIds = LinkedHashMap<Long, NotificationItem>()
        currentNotificationsList.forEach {
            currentNotificationIds[it.id] = it
        }

        // Holds the same value as dataPerPage, but as a separate literal.
        val requestCount = 20
        var lastRequestedId: Long? = null
        var latestFetchedNotifications: List<NotificationItem>
        // Insertion order keeps the server order across pages, and an id seen on two pages is
        // stored once.
        val allFetchedNotifications = LinkedHashMap<Long, NotificationItem>()
        do {
            when (val result = getNotificationsInteractor.getNotificationList(requestCount, lastRequestedId)) {
                is BaseResult.Success -> {
                    latestFetchedNotifications = result.data
                    latestFetchedNotifications.forEach {
                        allFetchedNotifications[it.id] = it
                    }
                    // The cursor for the next page is the last id received. An empty page ends the
                    // loop through the size check, so a null cursor is never reused.
                    lastRequestedId = latestFetchedNotifications.lastOrNull()?.id
                }
                is BaseResult.Error -> {
                    throw result.exception
                }
            }
        } while (allFetchedNotifications[firstNotificationId] == null && latestFetchedNotifications.size == requestCount)

        // Example: with 100 shown first, a full page of ids 130..111 has no 100, so the next
        // request uses cursor 111. That page, 110..91, contains 100 and stops the loop. Ids not
        // already shown and above 100 are kept, which gives 130..101.
        val newNotifications = allFetchedNotifications.filter { !currentNotificationIds.containsKey(it.key) }

            // fetched new notifications might not reach the currently first visible one
            // (for example, user could have missed a lot of new notifications) so we need to filter out those
            .filterKeys { it > firstNotificationId }
        return newNotifications.values.toList()
    }

    fun reload(fullReload: Boolean) {
        // This local shadows the inherited property. A full reload passes null because the
        // placeholder rows already show loading.
        val loadingLiveData = if (fullReload) {
            null
        } else {
            loadingLiveData
        }
        // Cancelling the previous reload stops an older, slower run from overwriting the newer
        // result.
        reloadJob?.cancel()
        reloadJob = launch(loadingLiveData) {
            var isFetchingFailed = false

            if (fullReload) {
                // The placeholder list is the recent header followed by dummyLoaderElementsCount
                // copies of the same object.
                val dummy = ArrayList<ListItem>(dummyLoaderElementsCount)
                repeat(dummyLoaderElementsCount) {
                    dummy.add(SurpriseBoxActionHandler.INSTANCE)
                }
                dummy.add(0, recentHeader)
                _notifications.value = dummy

                // load cached surprise boxes
                val cachedSurpriseBoxes = withContext(defaultContext) {
                    getCachedManagerSurpriseBoxesInteractor.getHabitSubcategories()
                }.map {
                    it.toManagerSurpriseBoxItem(resourceProvider)
                }
                
                // load cached notifications
                val cachedNotifications = withContext(defaultContext) {
                    getCachedNotificationsInteractor.getNotifications()
                }

                if (cachedNotifications.isNotEmpty() || cachedSurpriseBoxes.isNotEmpty()) {
                    // The placeholders are cleared only when there is cached data to put in their
                    // place. Otherwise they stay until the network result arrives.
                    _notifications.value = emptyList()
                }

                // dispatch cached surprise boxes if present
                if (cachedSurpriseBoxes.isNotEmpty()) {
                    updateSurpriseBoxes(cachedSurpriseBoxes, false)
                }
                if (cachedNotifications.isNotEmpty()) {
                    val notifications = (_notifications.value ?: emptyList<ListItem>()).toMutableList()
                    // Anything after the recent header is dropped, and the cached notifications
                    // are then appended after the header.
                    var notificationsHeaderIndex = notifications.indexOfFirst { it is TextHeaderItemModel && it.itemId == recentHeader.itemId }
                    if (cachedNotifications.isNotEmpty() || notificationsHeaderIndex >= 0) {
                        if (notificationsHeaderIndex >= 0) {
                            // remove old notifications
                            while (notificationsHeaderIndex + 1 <= notifications.lastIndex) {
                                notifications.removeAt(notificationsHeaderIndex + 1)
                            }
                        } else {
                            notifications.add(recentHeader)
                        }

                        // add cached notifications to the end of the list
                        notifications.addAll(cachedNotifications)
                        _notifications.value = notifications
                    }
                }
            }

            // start the requests
            val managerSurpriseBoxesDeferred = async(defaultContext) {
                getManagerSurpriseBoxesInteractor.getHabits(null, null)
            }
            val notificationsDeferred = async(defaultContext) {
                getNotificationsInteractor.getNotificationList(dataPerPage, null)
            }

            // collect them
            val managerSurpriseBoxes = managerSurpriseBoxesDeferred.await().dispatch(
                onErrorValue = {
                    isFetchingFailed = true
                    emptyList<ManagerSurpriseBox>()
                }
            ) as List<ManagerSurpriseBox>
            // On error, the onErrorValue lambda raises isFetchingFailed and supplies an empty
            // list, so one failed request does not discard the other's data.
            val notifications = notificationsDeferred.await().dispatch(
                onErrorValue = {
                    isFetchingFailed = true
                    emptyList<NotificationItem>()
                }
            ) as List<NotificationItem>

            // update the unread notifications state
            launch(defaultContext) {
                updateNotificationsUnreadInteractor.getUnreadCount()
            }

            // prepare data
            val newListData = ArrayList<ListItem>().apply {
                // The box section and the recent header are added only when their parts have data.
                if (managerSurpriseBoxes.isNotEmpty()) {
                    val boxesList = managerSurpriseBoxes.map { it.toManagerSurpriseBoxItem(resourceProvider) }
                    addAll(listOf(managerSurpriseBoxApprovalHeader, ApprovalSurpriseBoxesItem(boxesList)))
                }
                if (notifications.isNotEmpty()) {
                    add(recentHeader)
                    addAll(notifications)
                }
            }

            // An empty result becomes an empty list if either request failed, or a single
            // SpacerItemModel if both succeeded with nothing to show.
            _notifications.value = if (newListData.isEmpty()) {
                if (isFetchingFailed) {
                    listOf()
                } else {
                    listOf(SpacerItemModel.INSTANCE)
                }
            } else {
                newListData
            }

            // Only a full first page suggests there is more. For example, 20 items allow
            // loadMoreItems, while 19 items or a failed request do not.
            hasMoreNotifications = notifications.size == dataPerPage
        }
    }

    /**
     * dataPerPage is the size of the first request and the threshold for hasMoreNotifications.
     * dummyLoaderElementsCount is how many placeholder rows a full reload shows.
     */
    companion object {
        const val dataPerPage = 20
        const val dummyLoaderElementsCount = 15
    }
}
