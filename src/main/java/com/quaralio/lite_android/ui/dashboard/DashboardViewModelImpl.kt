package com.quaralio.lite_android.ui.dashboard

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import com.quaralio.R
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import app.ShowStickerDetail
import app.ui.bindings.LiveDataPairMerger
import app.ui.bindings.ReversedLiveDataPairMerger
import app.dashboard.DashboardBottomNavigationCommand
import app.dashboard.DashboardViewModel2
import app.dashboard.DashboardViewModel
import app.dashboard.FeedDetailsDirections
import app.dashboard.UserProfileDirections
import app.notification.usecase.NotificationCountProvider
import app.notification.usecase.UnreadCountProvider
import app.profile.data.ProfileRepository
import app.flags.TutorialFlag
import app.ui.livedata.SingleLiveEvent
import app.dialog.confirm.BaseScreen
import app.dialog.confirm.NavigationCommand.BackToStartCommand
import app.dialog.confirm.NavigationCommand.ToDirectionCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import androidx.navigation.NavDestination

class DashboardViewModelImpl(
    private val getMyProfileInteractor: ProfileRepository,
    getNotificationsUnreadLocalInteractor: UnreadCountProvider,
    private val updateNotificationsUnreadInteractor: NotificationCountProvider,
    private val syncDataInteractor: TutorialFlag
) : DashboardViewModel() {

    private lateinit var currentBottomNavController: LiveData<NavController>
    override val navController: LiveData<NavController>
        get() = currentBottomNavController
    override lateinit var isRefreshing: LiveData<Boolean>
    override lateinit var backCallbackValue: OnBackPressedCallback
    override lateinit var refreshCallbackValue: OnBackPressedCallback

    override val router = DashboardViewModel2()

    override val navigator: BaseScreen
        get() = router

    /**
     * The unread count flow is collected on ioContext, so the provider's work stays off the main
     * thread.
     */
    private val unreadCount: LiveData<Int> = getNotificationsUnreadLocalInteractor
        .unreadCountFlow()
        .asLiveData(ioContext)

    override val notificationCount: LiveData<Int>
        get() = unreadCount

    override val openDorvoRaEvent: LiveData<Unit>
        get() = dashboardEvents

    /**
     * Lazy, so the profile flow is only built on first access of profile.
     */
    private val profileLive by lazy {
        getMyProfileInteractor.observeProfile()
            .flowOn(Dispatchers.IO).asLiveData()
    }

    override val profile: LiveData<Profile?>
        get() = profileLive

    private val navigationCommands = SingleLiveEvent<DashboardBottomNavigationCommand>()
    private val dashboardEvents = SingleLiveEvent<Unit>()
    private val feedEvents = SingleLiveEvent<Unit?>()
    /**
     * Capacity 0 makes this a rendezvous channel, so each send in setTitle stays suspended until a
     * collector of fragmentEvents receives the title.
     */
    private val titleState = Channel<DashboardFragment.ToolbarTitle>(0)

    override val fragmentEvents: ReceiveChannel<DashboardFragment.ToolbarTitle>
        get() = titleState

    override val launchEvents: LiveData<Unit?>
        get() = feedEvents

    override val titles: LiveData<DashboardBottomNavigationCommand>
        get() = navigationCommands

    override fun setTitle(title: DashboardFragment.ToolbarTitle) {
        launchThrowable { titleState.send(title) }
    }

    init {
        MutableLiveData<Any>()

        launchJob {
            withContext(defaultContext){
                syncData()
            }
        }
    }

    // Retries every 10 seconds until the sync reports success
    suspend fun syncData(){
        if (syncDataInteractor.readTutorialFlag()){
            return
        }
        // 10000 ms is 10 seconds between checks. Once readTutorialFlag returns true, the chain
        // ends without further delay.
        delay(10000)
        syncData()
    }
    override fun setNavController(activity: LiveData<NavController>) {
        currentBottomNavController = activity
    }

    override fun setBackCallback(backCallback: OnBackPressedCallback) {
        backCallbackValue = backCallback
    }

    override fun setRefreshCallback(refreshCallback: OnBackPressedCallback) {
        refreshCallbackValue = refreshCallback
    }

    override fun onResume() {
        launchCatching {
            updateNotificationsUnreadInteractor.getUnreadCount()
        }
    }

    override fun refreshFeed() {
        navigate(ActionOnlyNavDirections(R.id.lite_action_dashboardfragment_to_bitmojiflowfragment))
    }

    override fun navigateToFeedDetails(
        params: FeedDetailsParams,
        navigatorExtras: FragmentNavigator.Extras?,
        navOptions: NavOptions?
    ) {
        navigate(
            FeedDetailsDirections(params), navigationExtras = navigatorExtras, navOptions = navOptions
        )
    }

    override fun logout() {
        // Observers of launchEvents get null before the tab switch is dispatched.
        feedEvents.value = null
        navigateToTab(BottomNavigationAction.NOMINATES.buttonId, true)
    }

    override fun setSurpriseDayOpened(opened: Boolean) {
        if (opened) dashboardEvents.value = Unit else feedEvents.value = Unit
    }

    override fun openSearch() {
        navigateToTab(BottomNavigationAction.FEED.buttonId, true)
    }

    override fun showPreferences() {
        navigate(ActionOnlyNavDirections(R.id.lite_action_dashboardfragment_to_editprofilefragment))
    }

    override fun showStickerStreaks(streaks: StickerStreaks) {
        // The tab switch and the sticker detail direction travel in one event, so the detail opens
        // on the treasure chest tab.
        navigationCommands.value = DashboardBottomNavigationCommand(
            BottomNavigationAction.TREASURE_CHEST.buttonId,
            ToDirectionCommand(ShowStickerDetail(streaks), null, true, null)
        )
    }

    override fun navigateToUserProfile(params: UserProfileArgs) {
        navigate(UserProfileDirections(params))
    }

    /**
     * Must run after currentBottomNavController is assigned, because reading an unassigned
     * lateinit throws UninitializedPropertyAccessException. isStartDestination stays unassigned
     * until this runs.
     */
    override fun onCreatePost() {
        val result = MediatorLiveData<Boolean>()

        val lhs = currentDestinationLiveData
        val rhs = currentBottomNavController
        // True while the tab's graph shows its start destination: the back callback then leaves
        // the press to DashboardBackPressedCallback, else it goes up the tab's own graph
        val updateValue: (NavDestination?, NavController?) -> Boolean = { lhsValue, rhsValue ->
            lhsValue?.id == rhsValue?.graph?.startDestination
        }

        // Both sources feed the same result, so a change on either side recomputes it. The
        // reversed merger keeps updateValue's argument order as (lhs, rhs).
        result.addSource(lhs, LiveDataPairMerger<Boolean>(result, lhs, updateValue, rhs))
        result.addSource(rhs, ReversedLiveDataPairMerger<Boolean>(result, rhs, updateValue, lhs))
        isRefreshing = result
    }

    override fun navigateToTab(buttonId: Int, resetToStartDestination: Boolean) {
        // With resetToStartDestination false, no command is attached and only the tab changes.
        val command = if (resetToStartDestination) BackToStartCommand(true) else null
        navigationCommands.value = DashboardBottomNavigationCommand(buttonId, command)
    }
}
