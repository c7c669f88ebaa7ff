/*
 * Hosts the goals screen: a three-page tab pager (my mission, my tasks, all goals) wired to a tab
 * strip, with bottom-bar resets passed to the shown page and paging tied to the view model's
 * loading flag.
 */
package com.quaralio.lite_android.ui.goals

import android.os.Bundle
import android.view.View
import app.animation.BottomBarController
import app.BindingAdapters.observe
import app.model.feed.TabsPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.quaralio.R
import com.quaralio.lite_android.base.ScrollControlViewPager
import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsFragment
import com.quaralio.lite_android.ui.goals.my_goals.MyGoalsFragment
import com.quaralio.lite_android.ui.goals.my_tasks.MyTasksFragment

class GoalsFragment :
    BaseGoalsFragment<GoalsViewModel>(R.layout.lite_fragment_goals),
    BottomBarController.TabResetListener {

    /**
     * Stays null until onViewCreated, so a reset before then does nothing.
     */
    private var pagerAdapter: TabsPagerAdapter? = null

    /**
     * Passes the reset on only when the adapter's primaryFragment also implements
     * TabResetListener; any other fragment ignores it.
     */
    override fun onReset() {
        (pagerAdapter?.primaryFragment as? BottomBarController.TabResetListener)?.onReset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are created through childFragmentManager, so their lifetime follows this fragment;
        // the order here sets page indexes 0 to 2.
        pagerAdapter = TabsPagerAdapter(
            childFragmentManager, listOf(
                TabsPagerAdapter.Tab(
                    getString(R.string.lite_my_mission),
                    MyGoalsFragment::class.java
                ),
                TabsPagerAdapter.Tab(
                    getString(R.string.lite_my_tasks),
                    MyTasksFragment::class.java
                ),
                TabsPagerAdapter.Tab(
                    getString(R.string.lite_all_goals),
                    AllGoalsFragment::class.java
                )
            )
        )

        requireView().findViewById<ScrollControlViewPager>(R.id.vpGoalsPager).apply {
            // Keeps the tabs alive so switching tabs does not recreate them.
            offscreenPageLimit = 2
            adapter = pagerAdapter
        }
        // The tabs take their labels from the adapter's page titles.
        requireView().findViewById<TabLayout>(R.id.tlGoalsTabs).setupWithViewPager(requireView().findViewById<ScrollControlViewPager>(R.id.vpGoalsPager))
        observe(viewModel.isLoading) { loading ->
            requireView().findViewById<ScrollControlViewPager>(R.id.vpGoalsPager).setPagingEnabled(loading)
        }
    }
}
