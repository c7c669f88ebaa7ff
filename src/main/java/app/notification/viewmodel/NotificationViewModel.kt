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
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.employee_tracking.ReviewSharedViewModelImpl
import kotlinx.coroutines.Job

class NotificationViewModel(
    private val updateNotificationsUnreadInteractor: NotificationCountProvider,
    private val fcmInteractor: SessionManager,
    private val nominationPreloadInteractor: NominationTeamSaver,
    private val recentWinnersInteractor: DorvoRaHistorySource,
    private val recentNominationsInteractor: DorvoRaRemote,
    private val getServerProfileInteractor: ProfileFetcher,
) : BaseViewModel() {

    val navigationEvents3 = SingleLiveEvent<VelreTiaState>()
    val dismissEvent = SingleLiveEvent<Boolean>()
    private var lastReviewId: Long? = null
    private var reviewPending = false
    private var reviewJob: Job? = null

    init {
        // This runs once per ViewModel instance. The token update is skipped when hasPushToken
        // returns false.
        launch {
            if (fcmInteractor.hasPushToken()) {
                fcmInteractor.updatePushToken()
            }
        }
    }

    /**
     * Only these four subtypes are handled, and any other FeedEvent2 is ignored. OpenReview leaves
     * dismissEvent untouched, EmptyFeedEvent sets it true, and the others set it false.
     */
    fun onNotificationAction(notificationAction: FeedEvent2) {
        if (notificationAction is FeedEvent2.OpenFeedEvent) {
            openEvent(notificationAction.eventId)
        } else if (notificationAction is FeedEvent2.NoOpFeedEvent) {
            showNotifications()
        } else if (notificationAction is FeedEvent2.OpenReview) {
            openReview(notificationAction.reviewId)
        } else if (notificationAction is FeedEvent2.EmptyFeedEvent) {
            dismissEvent.value = true
        }
    }

    private fun openReview(reviewId: Long) {
        // While a review is pending, remember the id instead of navigating
        if (reviewPending) {
            // Only the latest id is kept. An earlier id received while a review is pending is
            // overwritten.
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

    private fun openEvent(eventId: Long) {
        navigateUi(
            FeedDetailsAction(
                eventId = eventId
            )
        )
        // This is set after navigateUi has been called, so the navigation request is issued first.
        dismissEvent.value = false
    }

    fun showNotifications() {
        // NoOpFeedEvent routes here too, so the loading state and the false dismiss flag are
        // always posted together.
        navigationEvents3.value = VelreTiaState.Loading
        dismissEvent.value = false
    }
}
