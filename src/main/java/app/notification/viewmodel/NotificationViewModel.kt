/*
 * Routes push and notification work for a screen. On creation it launches a session clear. FCM
 * token registration, auth sync and remote-message handling are passed to top-level functions that
 * take this view model. Notification actions become navigation or state events, and review opens
 * are held back while reviewPending is set.
 */
package app.notification.viewmodel

import app.FeedDetailsAction
import app.dashboard.ReviewHostDirections
import app.nomination.usecase.NominationTeamSaver
import app.notification.usecase.NotificationCountProvider
import app.profile.data.ProfileFetcher
import app.signin.SessionManager
import app.surprise.FeedEvent2
import app.dorvora.DorvoRaHistorySource
import app.dorvora.DorvoRaRemote
import app.ui.livedata.SingleLiveEvent
import app.remotemessage.RemoteMessage2
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.auth.handleLiteRemoteMessageOpened
import com.quaralio.lite_android.ui.auth.handleLiteRemoteMessageReceived
import com.quaralio.lite_android.ui.auth.registerFcmToken
import com.quaralio.lite_android.ui.auth.syncAuthData
import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

class NotificationViewModel(
    val updateNotificationsUnreadInteractor: NotificationCountProvider,
    val fcmInteractor: SessionManager,
    val nominationPreloadInteractor: NominationTeamSaver,
    val recentWinnersInteractor: DorvoRaHistorySource,
    val recentNominationsInteractor: DorvoRaRemote,
    val getServerProfileInteractor: ProfileFetcher,
) : BaseViewModel() {

    val velreTiaEvents = SingleLiveEvent<VelreTiaState>()
    val dismissEvent = SingleLiveEvent<Boolean>()
    var lastReviewId: Long? = null
    var reviewPending = false
    var userCacheJob: Job? = null
    /**
     * Both getters read their backing value again on each access, so they always reflect the base
     * class's current context and loading data.
     */
    val backgroundContext: CoroutineContext get() = defaultContext
    val progressVisible: LiveData<Boolean> get() = loadingLiveData

    init {
        // This runs once per ViewModel instance. The token update is skipped when there is no
        // token or it is already stored.
        launch {
            fcmInteractor.clearSession()
        }
    }

    /**
     * Inside the lambda the single-argument call resolves to the imported top-level function, not
     * back to this no-argument member.
     */
    fun registerFcmToken() = launch { registerFcmToken(this@NotificationViewModel) }

    fun onDorvoRaFragmentVisible() = launch { syncAuthData(this@NotificationViewModel) }

    /**
     * The same overload rule applies: the two-argument call inside launch reaches the imported
     * handler.
     */
    fun handleLiteRemoteMessageReceived(message: RemoteMessage2) =
        launch { handleLiteRemoteMessageReceived(this@NotificationViewModel, message) }

    /**
     * Called straight on viewModelScope as an extension instead of being wrapped in launch, so any
     * coroutine it starts lives in that scope.
     */
    fun handleLiteRemoteMessageOpened(message: RemoteMessage2) =
        viewModelScope.handleLiteRemoteMessageOpened(this, message)

    /**
     * Subtypes that match none of these four branches are ignored with no effect.
     */
    fun onNotificationAction(notificationAction: FeedEvent2) {
        if (notificationAction is FeedEvent2.OpenFeedEvent) {
            openEvent(notificationAction.eventId)
        } else if (notificationAction is FeedEvent2.NoOpFeedEvent) {
            showNotifications()
        } else if (notificationAction is FeedEvent2.OpenReview) {
            openReview(notificationAction.reviewId)
        } else if (notificationAction is FeedEvent2.EmptyFeedEvent) {
            // Only this branch sets true, while openEvent and showNotifications reset it to false.
            dismissEvent.value = true
        }
    }

    fun openReview(reviewId: Long) {
        // While a review is pending, remember the id instead of navigating
        if (reviewPending) {
            // Only the latest id is kept: calling openReview(5) and then openReview(7) while
            // pending leaves lastReviewId at 7, and no navigation happens.
            lastReviewId = reviewId
            return
        }
        navigateUi(
            ReviewHostDirections(
                reviewId = reviewId,
                reviewStartSource = ReviewSharedViewModelImpl.ReviewStartSource.PUSH
            )
        )
    }

    fun openEvent(eventId: Long) {
        navigateUi(
            FeedDetailsAction(
                eventId
            )
        )
        // The flag is reset after the navigation request has been issued.
        dismissEvent.value = false
    }

    fun showNotifications() {
        // Setting the Loading state goes together with clearing the dismiss flag.
        velreTiaEvents.value = VelreTiaState.Loading.INSTANCE
        dismissEvent.value = false
    }
}
