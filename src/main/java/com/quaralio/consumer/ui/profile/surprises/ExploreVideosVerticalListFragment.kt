/*
 * Shows explore videos in a vertical pager, with ExploreViewModel built from the navigation
 * arguments. Once the view exists, each list the view model emits replaces the adapter's items.
 * Only the first fill scrolls to the video the user opened. Share target choices, removals and
 * requests for more videos all go to the view model.
 */
package com.quaralio.consumer.ui.profile.surprises

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import app.common.observeFragmentLiveData
import app.moderation2.ShareActionListener
import app.profile4.VerticalVideoListFragment
import app.profile.surprises.ExploreVideosVerticalListFragmentArgs

import com.quaralio.R
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.explore.ExploreViewModel

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ExploreVideosVerticalListFragment : VerticalVideoListFragment(), ShareActionListener {

    private val args by navArgs<ExploreVideosVerticalListFragmentArgs>()
    /**
     * These lazy values are read on first use, which is at the latest when the view model below is
     * created.
     */
    private val exploreType: ExploreType by lazy { args.exploreType }
    private val currentVideoIndex: Int by lazy { args.currentVideoIndex }
    private val feedInstances by lazy { args.feedInstances.toList() }

    /**
     * Koin passes exploreType and then feedInstances to the view model's definition, in that
     * order.
     */
    val viewModel: ExploreViewModel by viewModel { parametersOf(exploreType, feedInstances) }

    override fun onTargetSelected(id: Int) {
        viewModel.onTargetSelected(id)
    }

    override fun onTargetRemoved(id: Int) {
        viewModel.onTargetRemoved(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.exploreVideosLiveData.observeFragmentLiveData(this) {
            // Nothing left to show, leave the screen
            if (it.isEmpty()) {
                findNavController().navigateUp()
            }
            val adapter = adapter
            if (adapter != null) {
                // Checked before the swap, so an empty adapter marks the first load. With
                // currentVideoIndex 3 and a first list of 5 videos, the pager jumps to the fourth
                // video without animating.
                val wasEmpty = adapter.items.isEmpty()
                adapter.items = it
                // Jump to the selected video only on the first load
                if (wasEmpty) {
                    this.view!!.findViewById<ViewPager2>(R.id.vpVideos).setCurrentItem(currentVideoIndex, false)
                }
            }
            // Runs after the items are applied on every emission, so the enter transition waits
            // for data.
            startPostponedEnterTransition()
        }
    }

    override fun loadMore() {
        viewModel.loadMoreExploreVideos()
    }

}
