/*
 * Declares the dashboard's contract. It exposes observable state (profile, notification count, tab
 * titles, refresh flag, nav controller) and navigation to profiles, feed details, post creation,
 * search and tabs. Back and refresh handling come in from outside as OnBackPressedCallback objects
 * through the setters, and are exposed again as callback properties. Toolbar titles travel through
 * a coroutine channel, and a router of type DashboardViewModel2 is exposed alongside.
 */
package app.dashboard

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import kotlinx.coroutines.channels.ReceiveChannel
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.ui.dashboard.DashboardFragment
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs

abstract class DashboardViewModel : BaseViewModel() {

    abstract val openDorvoRaEvent: LiveData<Unit>

    abstract val profile: LiveData<Profile?>

    abstract val notificationCount: LiveData<Int>

    abstract val launchEvents: LiveData<Unit?>

    abstract val titles: LiveData<DashboardBottomNavigationCommand>

    abstract val backCallbackValue: OnBackPressedCallback

    /**
     * Because this is a ReceiveChannel, each title goes to a single receiver rather than being
     * broadcast.
     */
    abstract val fragmentEvents: ReceiveChannel<DashboardFragment.ToolbarTitle>

    abstract val navController: LiveData<NavController>

    abstract val router: DashboardViewModel2

    abstract val refreshCallbackValue: OnBackPressedCallback

    abstract val isRefreshing: LiveData<Boolean>

    abstract fun refreshFeed()

    abstract fun onResume()

    abstract fun onCreatePost()

    abstract fun navigateToUserProfile(params: UserProfileArgs)

    /**
     * Extras and options default to null, so callers can pass just the params.
     */
    abstract fun navigateToFeedDetails(
        params: FeedDetailsParams,
        navigatorExtras: FragmentNavigator.Extras? = null,
        navOptions: NavOptions? = null
    )

    /**
     * Takes the controller as LiveData, the same type as navController.
     */
    abstract fun setNavController(activity: LiveData<NavController>)

    abstract fun showStickerStreaks(streaks: StickerStreaks)

    abstract fun setTitle(title: DashboardFragment.ToolbarTitle)

    abstract fun setBackCallback(backCallback: OnBackPressedCallback)

    abstract fun setRefreshCallback(refreshCallback: OnBackPressedCallback)

    abstract fun showPreferences()

    abstract fun logout()

    /** Surprise day opened (true) or closed (false) from outside the dashboard: [openDorvoRaEvent] or [launchEvents]. */
    abstract fun setSurpriseDayOpened(opened: Boolean)

    abstract fun navigateToTab(buttonId: Int, resetToStartDestination: Boolean)

    abstract fun openSearch()
}
