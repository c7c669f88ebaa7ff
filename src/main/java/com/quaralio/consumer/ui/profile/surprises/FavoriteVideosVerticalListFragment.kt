/*
 * Shows the user's favorite videos in a vertical pager, with FavoriteVideosViewModel built from
 * the feed instances in the navigation arguments. Every list the view model emits replaces the
 * adapter's items. Only the first non-empty fill scrolls to the chosen index. Target selection,
 * removal and paging calls are forwarded to the view model.
 */
package com.quaralio.consumer.ui.profile.surprises

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import app.common.observeFragmentLiveData
import app.moderation2.ShareActionListener
import app.profile4.VerticalVideoListFragment
import app.profile.surprises.FavoriteVideosVerticalListFragmentArgs

import com.quaralio.R
import com.quaralio.consumer.ui.favorites.videos.FavoriteVideosViewModel

import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FavoriteVideosVerticalListFragment : VerticalVideoListFragment(), ShareActionListener {

    private val args by navArgs<FavoriteVideosVerticalListFragmentArgs>()
    private val currentVideoIndex: Int by lazy { args.currentVideoIndex }
    private val feedInstances by lazy { args.feedInstances.toList() }

    /**
     * The lazily converted feedInstances list is the only parameter Koin hands to the view model
     * definition.
     */
    val viewModel: FavoriteVideosViewModel by viewModel { parametersOf(feedInstances) }

    override fun onTargetSelected(id: Int) {
        viewModel.onTargetSelected(id)
    }

    override fun onTargetRemoved(id: Int) {
        viewModel.onTargetRemoved(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.videos.observeFragmentLiveData(this) {
            // Nothing left to show, leave the screen
            if (it.isEmpty()) {
                findNavController().navigateUp()
            }
            val adapter = adapter
            if (adapter != null) {
                // Taken before assignment: later lists leave the pager where it is, and only the
                // first fill moves it. For example, an index of 0 keeps the first video.
                val wasEmpty = adapter.items.isEmpty()
                adapter.items = it
                // Jump to the selected video only on the first load
                if (wasEmpty) {
                    // The false argument switches off the scroll animation.
                    this.view!!.findViewById<ViewPager2>(R.id.vpVideos).setCurrentItem(currentVideoIndex, false)
                }
            }
            startPostponedEnterTransition()
        }
    }

    override fun loadMore() {
        // The base class calls this override to ask for more videos.
        viewModel.loadMoreFavoriteVideos()
    }

}
