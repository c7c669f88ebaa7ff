/*
 * Hosts the dashboard's bottom-tab navigation. onCreate builds a BottomNavigationController over
 * six tab graphs in the child fragment manager. onViewCreated wires the back-press callbacks, the
 * toolbar and the window insets, then hands the controller's NavController to the view model.
 * observeViewModel reacts to that controller and to view-model, shared-view-model and auth-screen
 * state. The refresh state decides which of the two back callbacks is enabled, and each emitted
 * NavController gets a destination listener that drives the toolbar.
 */
package com.quaralio.lite_android.ui.dashboard

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.quaralio.R
import com.quaralio.lite_android.base.BaseHostFragment
import com.quaralio.lite_android.dimenPixelSize
import com.quaralio.lite_android.findParentFragment
import app.ui.bindings.doOnApplyWindowInsets
import app.ui.bindings.isKeyboardInset
import com.quaralio.lite_android.observeEvent
import com.quaralio.lite_android.observeLiveData
import com.quaralio.lite_android.ui.auth.AuthFragment
import app.animation.BottomBarController
import app.dashboard.DashboardBackPressedCallback
import app.dashboard.DashboardNavigationClickListener
import app.dashboard.DashboardNavigationListener
import app.dashboard.DashboardViewModel
import app.dashboard.ConfettiTransitionListener
import app.dashboard.ToolbarNavigationClickListener
import app.notification.viewmodel.NotificationViewModel
import app.notification.viewmodel.VelreTiaState
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import com.quaralio.lite_android.ui.view.core.BottomNavigationView
import com.quaralio.lite_android.utils.BottomNavigationController
import com.quaralio.lite_android.visibleFragment
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

/**
 * The view model, sharedViewModel and baseActivity used throughout come from BaseHostFragment,
 * which also calls observeViewModel.
 */
class DashboardFragment : BaseHostFragment<DashboardViewModel>(R.layout.lite_fragment_dashboard) {

    /**
     * Resolved lazily through Koin, with the ancestor AuthFragment as the owner, so events raised
     * on the auth screen reach this fragment. The first access happens in observeViewModel, so the
     * fragment must already sit under an AuthFragment by then.
     */
    private val authViewModel: NotificationViewModel by lazy {
        getKoin().getViewModel(findParentFragment(AuthFragment::class.java), NotificationViewModel::class)
    }

    /**
     * Assigned in onCreate and first used in onViewCreated, which always runs later, so it is
     * initialized by the time it is read.
     */
    private lateinit var bottomNavigationController: BottomNavigationController
    /**
     * Returns the fragment currently shown inside the tab NavHostFragment, or null if the
     * container holds no NavHostFragment. The up-navigation callback and the tab-reselect handler
     * both act on this fragment.
     */
    override val navHostFragment: Fragment?
        get() = (childFragmentManager.findFragmentById(R.id.dashboardFragmentContainer) as? NavHostFragment)?.visibleFragment()

    override fun observeViewModel() {
        super.observeViewModel()
        // The two callbacks are switched oppositely. While refreshing, the refresh callback takes
        // back presses; otherwise navigateUp does. isReady mirrors the same flag.
        observeLiveData(viewModel.isRefreshing) {
            viewModel.backCallbackValue.isEnabled = !it
            viewModel.refreshCallbackValue.isEnabled = it

            sharedViewModel.isReady.value = it
        }
        // Each NavController emitted adds a new destination listener and replaces the navigation
        // icon's click handler.
        observeLiveData(viewModel.navController) { navController ->
            val drawerMenuId = navController.graph.startDestination
            sharedViewModel.drawerMenuId.value = drawerMenuId
            // Top level destination of each dashboard graph
            val topLevelDestinations = setOf(
                when (navController.graph.id) {
                    R.id.navigation_dashboard_sticker_chest -> R.id.velreTiaFragment
                    R.id.navigation_feed -> R.id.feedFragment
                    R.id.navigation_goals -> R.id.goalsFragment
                    R.id.navigation_nominations -> R.id.nominationListFragment
                    R.id.navigation_notifications -> R.id.notificationListFragment
                    R.id.navigation_profile -> R.id.profileFragment
                    else -> throw IllegalArgumentException("unhandled graph, ciao cacao")
                }
            )
            // Only the nominations graph defines custom titles. Every other graph passes an empty
            // map.
            val titles = when (navController.graph.id) {
                R.id.navigation_nominations -> mapOf(
                    R.id.nominationListFragment to ToolbarTitle(
                        fullText = getString(R.string.lite_tap_to_cheer),
                        shortText = getString(R.string.lite_tap_to_cheer)
                    ),
                    R.id.nominationSelectHabitFragment to ToolbarTitle(
                        fullText = getString(R.string.lite_tap_to_cheer),
                        shortText = getString(R.string.lite_tap_to_cheer)
                    ),
                    R.id.nominationMessageFragment to ToolbarTitle(
                        fullText = getString(R.string.lite_finish_your_cheer),
                        shortText = getString(R.string.lite_finish_your_cheer)
                    )
                )
                else -> emptyMap()
            }
            val destinationChangedListener = DashboardNavigationListener(
                topLevelDestinations,
                titles,
                requireView().findViewById(R.id.toolbar)
            ).apply {
                // The listener emits its toolbar updates through viewModel.fragmentEvents.
                setUpdateToolbarChannel(viewModel.fragmentEvents)
            }
            // The navigation icon's handler below gets this same listener instance.
            navController.addOnDestinationChangedListener(destinationChangedListener)
            // Set back click listener
            requireView().findViewById<ImageView>(R.id.navigationIv).setOnClickListener(
                ToolbarNavigationClickListener(this@DashboardFragment, destinationChangedListener)
            )
        }
        // A null profile is ignored. Otherwise it is shared and shown as the bottom-bar avatar.
        observeLiveData(viewModel.profile) { profile ->
            profile ?: return@observeLiveData
            sharedViewModel.setProfile(profile)
            requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
                .setAvatar(profile)
        }
        observeLiveData(viewModel.titles) { command ->
            val bottomNavigation = requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
            // first throws if no BottomNavigationAction has the command's bottomButtonId. The tab
            // is selected before any initial navigation command runs.
            val selected = BottomNavigationAction.values()
                .first { it.buttonId == command.bottomButtonId }

            bottomNavigation.selectAction(
                action = selected,
                updateView = true
            )
            command.initialNavigationCommand?.let(::navigate)
        }
        // A drawer selection with no matching action is ignored. A match switches the tab by its
        // button id.
        observeLiveData(sharedViewModel.navigationHolder.drawerMenuSelection) { drawerMenuId ->
            val selected = BottomNavigationAction.values().firstOrNull { it.drawerMenuId == drawerMenuId }
            selected?.let { viewModel.navigateToTab(it.buttonId, false) }
        }

        observeEvent(sharedViewModel.navigationDrawer.closeEvent) {
            // Closing the drawer clears the pending navigation holder event.
            sharedViewModel.navigationHolder.event.value = null
        }

        observeEvent(viewModel.openDorvoRaEvent) {
            sharedViewModel.openDorvoRa()
        }
        observeEvent(viewModel.launchEvents) {
            sharedViewModel.closeDorvoRa()
        }

        // The auth screen's surprise day flag (a start-now link, a surprise-day push, leaving for a feed or prize screen)
        observeEvent(authViewModel.dismissEvent) { viewModel.setSurpriseDayOpened(it) }
        // OpenVelreTiaDetail shows the sticker streaks, Loading calls logout and Empty opens
        // search.
        observeLiveData(authViewModel.velreTiaEvents) {
            when (it) {
                is VelreTiaState.OpenVelreTiaDetail -> viewModel.showStickerStreaks(it.streaks)
                is VelreTiaState.Loading -> viewModel.logout()
                is VelreTiaState.Empty -> viewModel.openSearch()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each entry ties a bottom button to a navigation resource and that resource's graph id.
        // These graph ids must match the cases in observeViewModel's when.
        val bottomGraphs = listOf(
            BottomNavigationController.BottomGraph(
                buttonId = BottomNavigationAction.FEED.buttonId,
                graphResId = R.navigation.lite_navigation_dashboard_feed,
                graphId = R.id.navigation_feed
            ),
            BottomNavigationController.BottomGraph(
                buttonId = BottomNavigationAction.TREASURE_CHEST.buttonId,
                graphResId = R.navigation.lite_navigation_dashboard_velretia,
                graphId = R.id.navigation_dashboard_sticker_chest
            ),
            BottomNavigationController.BottomGraph(
                buttonId = BottomNavigationAction.GOALS.buttonId,
                graphResId = R.navigation.lite_navigation_dashboard_goals,
                graphId = R.id.navigation_goals
            ),
            BottomNavigationController.BottomGraph(
                buttonId = BottomNavigationAction.NOMINATES.buttonId,
                graphResId = R.navigation.lite_navigation_dashboard_nominations,
                graphId = R.id.navigation_nominations
            ),
            BottomNavigationController.BottomGraph(
                buttonId = BottomNavigationAction.NOTIFICATION.buttonId,
                graphResId = R.navigation.lite_navigation_dashboard_notifications,
                graphId = R.id.navigation_notifications
            ),
            BottomNavigationController.BottomGraph(
                buttonId = BottomNavigationAction.PROFILE.buttonId,
                graphResId = R.navigation.lite_navigation_dashboard_profile,
                graphId = R.id.navigation_profile
            )
        )

        // The controller uses the child fragment manager and the same container that
        // navHostFragment reads.
        bottomNavigationController = BottomNavigationController(
            bottomGraphs = bottomGraphs,
            fragmentManager = childFragmentManager,
            containerId = R.id.dashboardFragmentContainer
        )
        // Tapping the already-selected tab runs dispatchFragmentReselectedEvent.
        bottomNavigationController.onReselected = ::dispatchFragmentReselectedEvent
    }

    /**
     * Only a visible fragment implementing TabResetListener reacts, through onReset. Otherwise
     * nothing happens.
     */
    private fun dispatchFragmentReselectedEvent() {
        val fragment = navHostFragment
        if (fragment is BottomBarController.TabResetListener) {
            fragment.onReset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BackPressedDispatcher
        viewModel.setBackCallback(
            baseActivity.onBackPressedDispatcher.addCallback(this, false) {
                // The callback is registered disabled and tied to the fragment's lifecycle rather
                // than the view's. The isRefreshing observer enables it when not refreshing.
                // findNavController on the visible fragment gives the current tab's controller, so
                // navigateUp moves within that tab.
                navHostFragment?.findNavController()?.navigateUp()
            }
        )
        // Starts disabled. The isRefreshing observer enables it only during a refresh.
        viewModel.setRefreshCallback(DashboardBackPressedCallback(
            this,
            false
        ))
        // This callback is registered against the view lifecycle, so the dispatcher drops it when
        // the view is destroyed.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, viewModel.refreshCallbackValue)

        // Listen for the end of the shared element enter transition
        (context as? Activity)?.window?.sharedElementEnterTransition?.addListener(ConfettiTransitionListener(
            this
        ))

        // Resume the postponed shared element enter transition
        activity?.startPostponedEnterTransition()


        // The dashboard toolbar becomes the activity's support action bar.
        baseActivity.delegate.setSupportActionBar(
            requireView().findViewById(R.id.toolbar)
        )
        // The bar's title is toolbarTitle, not the action bar's own (the app's name).
        baseActivity.delegate.supportActionBar?.setDisplayShowTitleEnabled(false)

        // Initial state
        requireView().findViewById<ImageView>(R.id.navigationIv)
            .setImageDrawable(null)

        // A tap anywhere on the toolbar goes to DashboardNavigationClickListener.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnClickListener(
            DashboardNavigationClickListener(this)
        )

        // Apply custom window insets
        val bottomNavHeight = requireContext().dimenPixelSize(R.dimen.bottom_navigation_height)
        // The toolbar's top margin takes the top system inset. The bottom bar's padding adds the
        // bottom inset to its original padding.
        requireView().findViewById<CoordinatorLayout>(
            R.id.contentCoordinator
        ).doOnApplyWindowInsets { rootView, insets, paddings ->
            // - Make sure the toolbar and bottom-bar adjusts for the insets.

            requireView().findViewById<Toolbar>(
                R.id.toolbar
            ).updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(
                    leftMargin,
                    insets.systemWindowInsetTop,
                    rightMargin,
                    bottomMargin
                )
            }

            requireView().findViewById<BottomNavigationView>(
                R.id.bottomNavigation
            ).updatePadding(
                bottom = paddings.bottom + if (insets.isKeyboardInset(rootView.context)) {
                    // When the bottom inset comes from the keyboard, the bar's own height is
                    // subtracted. For example, a 900px keyboard inset with a 168px bar gives 732px
                    // of extra padding.
                    insets.systemWindowInsetBottom - bottomNavHeight
                } else {
                    // Otherwise the bottom inset, such as a gesture or navigation bar, is added in
                    // full.
                    insets.systemWindowInsetBottom
                }
            )

            // Pass on only the left and right insets
            WindowInsetsCompat.Builder(insets)
                .setSystemWindowInsets(
                    Insets.of(
                        insets.systemWindowInsetLeft,
                        0,
                        insets.systemWindowInsetRight,
                        0
                    )
                )
                .build()
        }

        // setup receives the bottom bar and the activity intent. The NavController it returns is
        // stored in the view model, which triggers the navController observer. This relies on the
        // controller built in onCreate.
        viewModel.setNavController(
            bottomNavigationController.setup(
                requireView().findViewById(R.id.bottomNavigation),
                requireActivity().intent
            )
        )

        // Runs once the NavController and both back callbacks are set.
        viewModel.onCreatePost()
    }

    /**
     * Calls findViewById on every use through requireView, so calling it without a created view
     * throws.
     */
    fun findViewCached(id: Int): View = requireView().findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
        // The up-navigation callback is tied to the fragment's lifecycle, not the view's. It is
        // removed here so a recreated view doesn't leave a second one registered.
        viewModel.backCallbackValue.remove()
    }

    override fun onStart() {
        super.onStart()
        // The view model's onResume hook is driven from onStart.
        viewModel.onResume()
    }

    /**
     * Holds a toolbar title's long and short forms. In the nominations map both forms use the same
     * string.
     */
    data class ToolbarTitle(
        @JvmField val fullText: String? = null,
        @JvmField val shortText: String? = null
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
