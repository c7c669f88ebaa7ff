package com.quaralio.lite_android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import app.animation.Result2
import app.dashboard.DashboardState
import app.dialog.confirm.NavigationCommand
import app.lite.core.repository.ConsumerStartStore
import app.lite.core.repository.deeplink.DeepLink
import app.lite.core.repository.deeplink.DeepLinkParser
import app.profile2.ObservableProfile
import app.push.notification.PushNotificationParser
import app.remotemessage.RemoteMessage2
import app.signin.AuthRepository
import app.tutorial.TutorialStore
import app.ui.livedata.SingleLiveEvent
import com.google.firebase.messaging.RemoteMessage
import com.quaralio.R
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * The work app's activity-wide view model: where the app starts, the drawer, sign-out, and the
 * pushes and links that reach LiteActivity, handed on to the screens that show them.
 */
class LiteViewModel(
    private val authRepository: AuthRepository,
    private val tutorialStore: TutorialStore,
    private val pushNotificationParser: PushNotificationParser,
    private val consumerStartStore: ConsumerStartStore,
    private val deepLinkParser: DeepLinkParser,
    private val signUpFlowStartInteractor: SignUpFlowStartInteractor
) : BaseViewModel() {

    /** The drawer's open and close requests. */
    class NavigationDrawer {
        val openEvent = SingleLiveEvent<Unit?>()
        val closeEvent = SingleLiveEvent<Unit?>()
    }

    /** What LiteActivity itself acts on: the start destination (with its arguments) and the drawer. */
    class Events(drawer: NavigationDrawer) {
        val startDestinationEvent = MutableLiveData<Pair<Int, Bundle?>>()
        val openDrawerEvent: LiveData<Unit?> = drawer.openEvent
        val closeDrawerEvent: LiveData<Unit?> = drawer.closeEvent
    }

    /** The session as the screens watch it: the server refused the stored session. */
    class SessionEvents(private val authRepository: AuthRepository) {
        fun sessionExpiredFlow(): Flow<Unit> = authRepository.observeSessionChanges()
    }

    /** What AuthFragment acts on: the expired session and the surprise day sheet. */
    class AppEvents(val sessionManager: SessionEvents) {
        val openDorvoRaTutorialEvent = SingleLiveEvent<Unit>()
        val showDorvoRaEvent = SingleLiveEvent<Unit>()
        val hideDorvoRaEvent = SingleLiveEvent<Unit>()
    }

    /** The dashboard tab picked in the drawer (a top-level destination id), until the drawer closes. */
    class NavigationHolder {
        val event = MutableLiveData<Int?>()
        val drawerMenuSelection: LiveData<Int?> = event
    }

    val navigationDrawer = NavigationDrawer()
    val events = Events(navigationDrawer)
    val appEvents = AppEvents(SessionEvents(authRepository))
    val navigationHolder = NavigationHolder()

    /** Tells the dashboard's tabs that what they show changed (the avatar editor's save). */
    val tabUpdates = Channel<DashboardState>(Channel.CONFLATED)

    /** Commands for the activity's main graph. */
    val navigationChannel: LiveData<NavigationCommand> get() = navigationEventsLiveData

    val currentDestination = MutableLiveData<NavDestination>()

    /** The drawer opens only on the signed-in screens. */
    @JvmField
    val isNavigationEnabled: LiveData<Boolean> = currentDestination.map { it.id == R.id.lite_authFragment }

    /** The drawer item of the dashboard tab shown now. */
    @JvmField
    val drawerMenuId = MutableLiveData<Int>()

    /** The icons the drawer header shows in a row (drawable ids); nothing gives any, so the row stays empty. */
    @JvmField
    val drawerMenuIcons: List<Int> = emptyList()

    /** The signed-in user as the drawer header shows them. */
    @JvmField
    val analyticsSession = ObservableProfile()

    val keyboardVisible = MutableLiveData(false)
    val isReady = MutableLiveData(false)
    val positionLive = MutableLiveData(false)
    val progressVisible = MutableLiveData(false)
    val emptyState = MutableLiveData(false)

    val liteRemoteMessageReceived = SingleLiveEvent<RemoteMessage2?>()
    val liteRemoteMessageOpened = SingleLiveEvent<RemoteMessage2?>()
    val liteDeepLink = SingleLiveEvent<DeepLink?>()

    /**
     * Signed out: sign-in. Signed in: the dashboard (AuthFragment), or the sign-up screen while the
     * user's sign-up is not finished.
     */
    fun initStartDestination() {
        launchJob {
            consumerStartStore.clearStartFromConsumer()
            val destination = if (!isAuthorized()) {
                R.id.signInLinkFragment
            } else when (signUpFlowStartInteractor.startFlow()) {
                is Result2.Success -> R.id.lite_sign_up_fragment
                // SignUpFinished, or a profile that can't be read: the dashboard shows what it can
                is Result2.Error -> R.id.lite_authFragment
            }
            events.startDestinationEvent.value = destination to null
        }
    }

    fun isAuthorized(): Boolean {
        val result = runBlocking { authRepository.isSignedIn() }
        return result is Result2.Success && result.data
    }

    /** An intent that opened the app from a notification. */
    fun handleIntent(intent: Intent) {
        launchJob {
            val result = pushNotificationParser.parseIntent(intent)
            if (result is Result2.Success) liteRemoteMessageOpened.value = result.data
        }
    }

    /** A push that arrived while the app shows. */
    fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        launchJob {
            val result = pushNotificationParser.parseRemoteMessage(remoteMessage)
            if (result is Result2.Success) liteRemoteMessageReceived.value = result.data
        }
    }

    fun handleDeepLink(link: Uri) {
        launchJob {
            val result = deepLinkParser.parse(link)
            if (result is Result2.Success) liteDeepLink.value = result.data
        }
    }

    suspend fun handleUnauthorizedDeepLink(link: Uri): Result2<DeepLink> = deepLinkParser.parse(link)

    fun onNavItemSelected(itemId: Int) {
        if (itemId == R.id.lite_drawer_sign_out) signOut(false) else navigationHolder.event.value = itemId
    }

    /** Opens the dashboard tab whose top-level destination is [destinationId]. */
    fun navigateTo(destinationId: Int) {
        navigationHolder.event.value = destinationId
    }

    /** Ends the session (keeping the stored profile when [keepProfile]) and returns to sign-in. */
    fun signOut(keepProfile: Boolean) {
        launchJob {
            authRepository.updateEmailOptIn(keepProfile)
            navigate(
                ActionOnlyNavDirections(R.id.action_to_sign_in_link__fragment),
                navOptions = NavOptions.Builder().setPopUpTo(R.id.lite_navigation_main, true).build()
            )
        }
    }

    fun setLoggedIn(loggedIn: Boolean) {
        if (!loggedIn) signOut(false)
    }

    fun setProfile(profile: Profile) {
        analyticsSession.updateFrom(profile)
    }

    /** The surprise day sheet; the first time, its tutorial opens instead. */
    fun openDorvoRa() {
        launchJob {
            val shown = tutorialStore.isTutorialShown()
            if (shown is Result2.Success && !shown.data) appEvents.openDorvoRaTutorialEvent.value = Unit
            else appEvents.showDorvoRaEvent.value = Unit
        }
    }

    fun closeDorvoRa() {
        appEvents.hideDorvoRaEvent.value = Unit
    }

    /** The tutorial screen has closed itself; the sheet opens now and from now on. */
    fun onTutorialFinished() {
        launchJob {
            tutorialStore.markTutorialShown()
            appEvents.showDorvoRaEvent.value = Unit
        }
    }

    fun showProgress() {
        progressVisible.value = true
    }

    fun hideProgress() {
        progressVisible.value = false
    }
}
