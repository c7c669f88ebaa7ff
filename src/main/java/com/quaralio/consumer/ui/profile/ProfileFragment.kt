/*
 * Shows a user's profile screen: a top bar, a profile header and a two-tab pager of sent and
 * received surprise lists. onViewCreated wires the listeners, observes the user, error and list
 * LiveData of ProfileViewModel, and then requests data. The first user update builds the pager and
 * tab mediator, and later updates only retitle the tabs. List updates are pushed into list pages
 * that already exist, while pages created later pull the current list through surprises. A profile
 * counts as the user's own when its "userId" argument, which defaults to the session user, equals
 * the session user id.
 */
package com.quaralio.consumer.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.common.postNavigation
import app.prefs2.SurprisePreferences
import app.common.sendAnalyticsEvent
import app.common.showFragmentToast
import app.common.startLiteActivity
import app.common.syncNavigationHost
import app.zenrofen.callbacks.ZenroFenPageState
import app.profile4.ProfileTabConfigurator
import app.profile4.SurpriseTabData
import app.profile4.SurpriseTabListener
import app.feed.state.DraftsSurprise
import app.profile.surprises.SurpriseListView
import app.profile.surprises.SurprisePagerAdapter
import app.video.state.IdleState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import com.quaralio.consumer.ui.profile.edit.EditProfileActivity
import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType
import com.quaralio.consumer.ui.video.VideoViewModel
import com.quaralio.consumer.ui.view.ProfileView
import com.quaralio.consumer.ui.view.TopBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileFragment : Fragment(R.layout.profile_fragment), ScreenNameProvider, ZenroFenPageState,
    SurpriseTabListener {

    companion object {
        /**
         * Tab position of the sent list. The received list sits at DEFAULT_INDEX + 1, matching the
         * SENT, RECEIVED order of the tabs built in onViewCreated.
         */
        private const val DEFAULT_INDEX = 0
        /**
         * Only list views that are currently children of this fragment get the items. A page that
         * is not created yet takes the list from [surprises] when its view is created.
         */
        fun updateVideoLists(fragment: ProfileFragment, type: ProfileVideoListType, list: List<DraftsSurprise>) {
            // Before the pager has created any page, no child fragment matches, so the call does
            // nothing and the list waits for surprises to be read.
            fragment.childFragmentManager.fragments
                .filterIsInstance<SurpriseListView>()
                .filter { it.type == type }
                .forEach { it.submitItems(list) }
        }
    }

    override val screenName: ScreenName = ScreenName.PROFILE

    override fun onSurpriseClick(
        type: ProfileVideoListType,
        index: Int,
        itemId: Int,
        transitionView: View
    ) {
        val navController = findNavController()
        var position = index

        // Shift the index past the drafts of the sent list
        if (type == ProfileVideoListType.SENT) {
            // For example, a tap at index 5 in a sent list holding 2 drafts opens position 3.
            val filteredList: List<DraftsSurprise> = profileViewModel.sentSurprises.value.orEmpty().filter { it.isDraft }
            val draftsSizeCount = filteredList.size
            position = index - draftsSizeCount
        }

        // SENT keeps only the FeedInstance elements, while RECEIVED casts every element to
        // FeedInstance.
        val surprises: Array<FeedInstance> = when (type) {
            ProfileVideoListType.SENT   -> profileViewModel.sentSurprises.value.orEmpty()
                .filterIsInstance<FeedInstance>().toTypedArray()
            ProfileVideoListType.RECEIVED -> profileViewModel.receivedSurprises.value.orEmpty()
                .map { it as FeedInstance }.toTypedArray()
        }

        val bundle = Bundle()
        bundle.putInt("userId", getUserId())
        bundle.putInt("currentVideoIndex", position)
        bundle.putParcelableArray("feedInstances", surprises)
        bundle.putSerializable("videoListType", if (type == ProfileVideoListType.SENT) VideoListType.SENT else VideoListType.RECEIVED)

        // The tapped view becomes a shared-element transition named by the item id, so the
        // destination must give its view the same name.
        val extras = FragmentNavigatorExtras(transitionView to itemId.toString())
        navController.navigate(R.id.toProfileVideoListScreen, bundle, null, extras)
    }

    /** The [type] list loaded so far, for a page whose view is created after the list came. */
    fun surprises(type: ProfileVideoListType): List<DraftsSurprise>? = when (type) {
        ProfileVideoListType.SENT -> profileViewModel.sentSurprises
        ProfileVideoListType.RECEIVED -> profileViewModel.receivedSurprises
    }.value

    /**
     * Opens the drafts screen with no arguments.
     */
    override fun onRetry()
    {
        findNavController().navigate(R.id.toDraftsScreen, Bundle(), null, null )
    }

    /**
     * Koin builds the view model with this profile's user id and an empty list. The user id is
     * read from the arguments when the delegate is first used, so first use must come after the
     * arguments are set.
     */
    private val profileViewModel: ProfileViewModel by viewModel {
        parametersOf(getUserId(), emptyList<Any>())
    }
    /**
     * Scoped to the activity, so other fragments share it. Its feed instance id updates trigger a
     * profile reload below.
     */
    private val videoViewModel: VideoViewModel by sharedViewModel()

    private val session: SurprisePreferences by inject()

    /** The profile menu's logout. */
    fun logout() {
        // Once logout finishes, the shared video state is reset to idle and the feed is refreshed.
        profileViewModel.logout {
            videoViewModel.postNavigation(IdleState.INSTANCE)
            videoViewModel.refreshFeedList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(this, requireActivity())
        requireView().findViewById<CoordinatorLayout>(R.id.contentCoordinator).apply {
            // Asks for window insets to be dispatched again so the coordinator can lay out against
            // them.
            requestApplyInsets()
        }

        requireView().findViewById<TopBar>(R.id.topBar).apply {
            // A missing "showBack" argument reads as false, which hides the back action and sets
            // no left-click listener.
            showBack = requireArguments().getBoolean("showBack")
            showMenu = isMyProfile()
            if (requireArguments().getBoolean("showBack")) {
                actionLeftClickListener = {
                    findNavController().navigateUp()
                }
            }
            if (isMyProfile()) {
                actionRightClickListener = {
                    ProfileMenuFragment().show(childFragmentManager, "ProfileMenuFragment")
                }
            }
        }

        requireView().findViewById<ProfileView>(R.id.profileView).apply {
        // Each header action opens profile editing with its own action string, except the toggle,
        // follow, lite-activity, followers and favorites actions. The toggle ignores its Boolean
        // and always calls follow.
        profileViewListener = { onPrimaryAction = { openEditProfile("GENERAL")}
            onSecondaryAction = { openEditProfile("ACTION_BIO")}
            onQuaternaryAction = { openEditProfile("ACTION_USERNAME")}
            onTertiaryAction = { openEditProfile("ACTION_LOCATION")}
            onToggle = { _: Boolean -> profileViewModel.follow() }
            onQuinaryAction = { activity?.startLiteActivity() }
            onSenaryAction = {
                profileViewModel.user.value?.also {
                    // Display name falls back from username to full name to a generic string.
                    val userName = it.username?: it.fullName ?: getString(R.string.receiver_user)
                    // Does nothing while no user has loaded.
                    findNavController().navigate(R.id.toFollowersScreen, Bundle().apply {
                        putInt("userId", it.id)
                        putString("userName", userName)
                        putInt("followersAmount", it.followersCount)
                        putInt("followingAmount", it.followingsCount)
                        putBoolean("isMyProfile", isMyProfile())
                    }, null, null)
                }
            }
            onSeptenaryAction = { openEditProfile("GENERAL")}
            onOctonaryAction = { findNavController().navigate(R.id.toFavoritesScreen, Bundle(), null, null) }
        }
        }

        profileViewModel.errors.observeFragmentLiveData(this) { exception -> showFragmentToast(exception.localizedMessage) }
        profileViewModel.user.observeFragmentLiveData(this) { user ->
            if (!isMyProfile()) { requireView().findViewById<TopBar>(R.id.topBar).title = user.fullName ?: "" }
            requireView().findViewById<ProfileView>(R.id.profileView).bind(user, isMyProfile())
            requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
                if (adapter == null) {
                    val tabs = listOf(
                        SurpriseTabData(user.id, ProfileVideoListType.SENT, getString(R.string.tab_sent_surprise, user.sentFeedInstancesCount)),
                        SurpriseTabData(user.id, ProfileVideoListType.RECEIVED, getString(R.string.tab_received_surprise, user.receivedFeedInstancesCount))
                    )
                 // A limit of 1 keeps the neighbouring page alive. With two tabs, both list pages
                 // stay created once the pager is shown, so both receive list updates.
                 setOffscreenPageLimit(1)
                  adapter = SurprisePagerAdapter(this@ProfileFragment, tabs)
                    val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
                    val tabConfigurator = ProfileTabConfigurator(this@ProfileFragment, tabs)
                   // Links tab selection and pager swiping. The configurator sets up each tab from
                   // its SurpriseTabData.
                   TabLayoutMediator(tabLayout, this, tabConfigurator).attach()
                }
            }
            // Both tab titles are rewritten on later updates with the current counts.
            requireView().findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(DEFAULT_INDEX)?.text = getString(R.string.tab_sent_surprise, user.sentFeedInstancesCount)
            requireView().findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(DEFAULT_INDEX + 1)?.text = getString(R.string.tab_received_surprise, user.receivedFeedInstancesCount)
        }
        profileViewModel.receivedSurprises.observeFragmentLiveData(this) { list ->
            updateVideoLists(this@ProfileFragment, ProfileVideoListType.RECEIVED, list)
            // The badge is shown only on the user's own profile, and only when some received
            // FeedInstance has zero views by the current user.
            val showCount = session.userId == getUserId() && list.filterIsInstance<FeedInstance>().any { it.currentUserViewsCount == 0 }
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(DEFAULT_INDEX + 1)
            // Material's getBadge returns null when no badge was created for the tab, so nothing
            // shows unless the configurator made one.
            tab?.badge?.also { it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.hot_pink)) }?.setVisible(showCount, false)
        }
        profileViewModel.sentSurprises.observeFragmentLiveData(this) { list ->
            updateVideoLists(this@ProfileFragment, ProfileVideoListType.SENT, list)
        }

        // A successful action reloads the profile, and a failed one shows its message as a toast.
        profileViewModel.actionLiveData.observe(this, { profileViewModel.requestData() }, { showFragmentToast(it) })
        videoViewModel.feedInstanceIdLiveData.observeFragmentLiveData(this) { profileViewModel.requestData() }
        // Runs after every observer is registered, so the first results reach the views.
        profileViewModel.requestData()
        sendAnalyticsEvent()
    }

    /**
     * Selecting a tab asks the view model to load more of that list.
     */
    override fun onTabSelected(type: ProfileVideoListType) {
        when (type) {
            ProfileVideoListType.SENT -> profileViewModel.loadMoreSentVideos()
            ProfileVideoListType.RECEIVED -> profileViewModel.loadMoreReceivedVideos()
        }
    }

    /**
     * With no "userId" argument, the screen shows the session user's own profile.
     */
    private fun getUserId(): Int = requireArguments().getInt("userId", session.userId)

    private fun isMyProfile(): Boolean = getUserId() == session.userId

    /**
     * Only the user's own profile reports more page actions.
     */
    override fun hasMore(): Boolean = isMyProfile()

    private fun openEditProfile(action: String) {
        val context: Context = requireContext()
        // The edit screen is told which section to open through the "EDIT_PROFILE_ACTION" extra.
        val intent = Intent(context, EditProfileActivity::class.java).apply { putExtra("EDIT_PROFILE_ACTION", action) }
        context.startActivity(intent)
    }
}
