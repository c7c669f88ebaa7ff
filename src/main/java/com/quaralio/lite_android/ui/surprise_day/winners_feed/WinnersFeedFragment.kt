/*
 * Shows a paged list of winner reaction videos. The pager gets its adapter first. The fragment
 * then watches the view model's winnerReactions list to toggle the pager, loader and empty text,
 * and finally asks the view model to load the videos.
 */
package com.quaralio.lite_android.ui.surprise_day.winners_feed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.BindingAdapters.observe
import app.surprise.winners.WinnersFeedPagerAdapter
import app.surprise.winners.WinnersFeedViewModel
import app.surprise.winners.callback.WinnersFeedVideoItemCallback
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import kotlinx.android.synthetic.main.lite_fragment_winners_feed.*

class WinnersFeedFragment : BaseBindingFragment<WinnersFeedViewModel>(R.layout.lite_fragment_winners_feed),
    WinnersFeedVideoItemCallback {

    private val adapter by lazy { WinnersFeedPagerAdapter(this, this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vpVideos.adapter = adapter

        observe(viewModel.feedAdapter.winnerReactions) { videosList ->
            vpVideos.isVisible = videosList.isNotEmpty()
            actionsView.setLoadingVisible(false)
            actionsView.setEmptyTextViewVisible(videosList.isEmpty())

            // An empty list leaves the adapter's items untouched; the pager is hidden rather than
            // emptied, and the empty text shows instead.
            if (videosList.isNotEmpty()) {
                adapter.winnerReactions = videosList
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.loadVideos()

        vpVideos.offscreenPageLimit = 1
    }
}
