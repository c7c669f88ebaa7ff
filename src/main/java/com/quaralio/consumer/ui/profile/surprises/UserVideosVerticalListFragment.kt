/*
 * Shows one user's received or sent surprise videos in a vertical pager, backed by a
 * ProfileViewModel that Koin builds from the user id and feed instances in the navigation
 * arguments. Once the view exists, the list type picks which viewmodel LiveData feeds the adapter.
 * Paging requests and the favorite and delete callbacks go to the viewmodel call for that same
 * list type. The arguments are read lazily, so they are only touched once the viewmodel or list
 * type is first used.
 */
package com.quaralio.consumer.ui.profile.surprises

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.common.observeFragmentLiveData
import app.profile4.VerticalVideoListFragment
import app.profile.surprises.UserVideosVerticalListFragmentArgs
import app.moderation2.ShareActionListener
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.profile.ProfileViewModel
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserVideosVerticalListFragment : VerticalVideoListFragment(), ShareActionListener {

    companion object {

        //not used
        const val DEFAULT_INDEX = 0
    }

    private val args by navArgs<UserVideosVerticalListFragmentArgs>()
    private val userId by lazy { args.userId }
    private val currentVideoIndex by lazy { args.currentVideoIndex }
    private val feedInstances by lazy { args.feedInstances.toList() }

    private val videoListType by lazy { args.videoListType }

    /**
     * Koin receives userId and feedInstances as creation parameters, so the first access to
     * viewModel also resolves both lazy argument fields.
     */
    private val viewModel: ProfileViewModel by viewModel { parametersOf(userId, feedInstances) }

    /**
     * Toggles the favorite state of the video with this id within the current list type.
     */
    override fun onTargetSelected(id: Int) {
        viewModel.toggleFavorite(videoListType, id)
    }

    /**
     * Deletes the video with this id from the current list type, through the viewmodel.
     */
    override fun onTargetRemoved(id: Int) {
        viewModel.delete(videoListType, id)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The received list pages the received surprises and the sent list the sent ones; loadMore must
        // stay in step with this mapping.
        val sourceLiveData = when (videoListType) {
            VideoListType.RECEIVED -> {
                viewModel.receivedSurprises

            }
            VideoListType.SENT -> viewModel.sentSurprises
        }

        observeFragmentLiveData(sourceLiveData, this) {
            // Only FeedInstance entries reach the adapter; items of any other type in the emitted
            // list are dropped.
            val list = it.filterIsInstance<FeedInstance>()

            // An empty list navigates up, but the block still continues: the adapter gets the
            // empty list and the transition is started.
            if (list.isEmpty()) {
                findNavController().navigateUp()
            }

            adapter?.let { videoAdapter ->
                val isEmpty = videoAdapter.items.isEmpty()
                videoAdapter.items = list

                if (isEmpty) {
                    view.findViewById<ViewPager2>(R.id.vpVideos).setCurrentItem(currentVideoIndex, false)
                }
            }

            startPostponedEnterTransition()
        }
    }

    override fun loadMore() {
        // Must match the LiveData chosen in onViewCreated, so pages load into the list that is
        // being observed.
        when (videoListType) {
            VideoListType.RECEIVED -> viewModel.loadMoreReceivedVideos()
            VideoListType.SENT -> viewModel.loadMoreSentVideos()
        }
    }

}
