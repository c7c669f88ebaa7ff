/*
 * Hosts a user's followers and following lists as tabs in a ViewPager2, with the top bar titled by
 * the user name from the navigation arguments. The pager adapter receives both counts and the user
 * id, and the tab configurator builds its tabs from that adapter. When the followings list changes
 * on the user's own profile, the fragment re-fetches the profile. It then rewrites the second
 * tab's label with the fresh following count.
 */
package com.quaralio.consumer.ui.profile.followers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import app.common.observeFragmentLiveData
import app.common.showFragmentToast
import app.common.syncNavigationHost
import app.profile.followers.FollowersContainerFragmentArgs
import app.profile.followers.FollowersPagerAdapter
import app.profile.followers.FollowersTabConfigurator
import app.zenrofen.callbacks.ZenroFenPageState
import com.quaralio.consumer.ui.view.TopBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowersContainerFragment :
    Fragment(R.layout.fragment_followers_container),
    ZenroFenPageState {

    /**
     * Always reports that there are no further pages.
     */
    override fun hasMore(): Boolean = false
    private val viewModel: FollowersViewModel by viewModel()
    private val navArgs by navArgs<FollowersContainerFragmentArgs>()
    /**
     * Each argument is read from navArgs lazily, on first access.
     */
    private val userId by lazy { navArgs.userId }
    private val userName by lazy { navArgs.userName }
    private val followersAmount by lazy { navArgs.followersAmount }
    private val followingAmount by lazy { navArgs.followingAmount }
    private val isMyProfile by lazy { navArgs.isMyProfile }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())
        val mTopBar = requireView().findViewById<TopBar>(R.id.topBar)
        mTopBar.title = userName
        mTopBar.actionLeftClickListener = {
            findNavController().navigateUp()
        }
        val pagerAdapter = FollowersPagerAdapter(
            this,
            followersAmount,
            followingAmount,
            userId
        )
        val tabConfigurator = FollowersTabConfigurator(pagerAdapter)
        val viewpager = requireView().findViewById<ViewPager2>(R.id.viewPager2)
        viewpager.adapter = pagerAdapter
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewpager.offscreenPageLimit = 2
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        // This must run after the adapter is set, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet.
        TabLayoutMediator(
            tabLayout,
            viewpager,
            tabConfigurator
        ).attach()
        observeFragmentLiveData(
            liveData = viewModel.followings,
            fragment = this,
            observer = {
                if (isMyProfile) {
                    // Only the viewer's own profile is re-fetched, and fetch errors are shown as a
                    // toast through the listener.
                    viewModel.getMyProfileInfo(
                        listener = {
                            showFragmentToast(it)
                        }
                    )
                }
            }
        )
        // On each new profile only the second tab's label is rewritten, using followingsCount.
        // getTabAt(1) yields null when there are fewer tabs, and the safe call then skips the
        // update.
        observeFragmentLiveData(
            liveData = viewModel.myProfile,
            fragment = this,
            observer = { user ->
                val followingTab =
                    requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)
                followingTab?.setText(
                    getString(
                        R.string.following_with_number,
                        user.followingsCount
                    )
                )
            }
        )
    }
}
