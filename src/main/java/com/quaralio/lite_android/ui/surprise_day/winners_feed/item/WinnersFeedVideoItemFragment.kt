/*
 * Shows one winner reaction video as two child fragments: a VideoPlaybackFragment in the video
 * container and a WinnersFeedActionsFragment in the actions container. Both children are built and
 * attached in onCreate from this fragment's arguments, which are the reaction parcel and the
 * optional display Options. The actions listener must therefore be assigned before onCreate runs
 * for the actions child to receive it, and onDestroy drops the reference.
 */
package com.quaralio.lite_android.ui.surprise_day.winners_feed.item

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction
import com.quaralio.lite_android.ui.surprise_day.winners_feed.actions.WinnersFeedActionsFragment
import com.quaralio.lite_android.ui.video.playback.VideoPlaybackFragment
import app.dialog.confirm.ConfirmDangerViewModel
import app.common.replaceFragment
import app.surprise.winners.callback.WinnersFeedVideoItemCallback
import kotlinx.android.parcel.Parcelize

class WinnersFeedVideoItemFragment : BaseBindingFragment<ConfirmDangerViewModel>(R.layout.lite_fragment_winners_feed_video_item) {

    /**
     * Read once, on first access; a missing reaction argument throws IllegalArgumentException
     * instead of yielding null.
     */
    private val winnerReaction: WinnerReaction by lazy {
        requireArguments().getParcelable<WinnerReaction>("winners_feed_video_item_reaction")
            ?: throw IllegalArgumentException("require feed instance param")
    }

    /**
     * When no options are passed, Options() is used, so the title is shown by default.
     */
    private val options: Options by lazy {
        requireArguments().getParcelable("winners_feed_video_item_options") ?: Options()
    }

    var actionsListener: WinnersFeedVideoItemCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val attachment = winnerReaction.attachment

        // The reaction's attachment is copied field by field into the feed Attachment type, which
        // the playback child gets under the "attachment" argument key.
        val videoFragment = VideoPlaybackFragment().also {
            val adaptedAttachment = Attachment(
                id = attachment.id,
                fileUrl = attachment.fileUrl,
                thumbnailUrl = attachment.thumbnailUrl,
                fileStreamUrl = attachment.fileStreamUrl,
                fileOptimizedUrl = attachment.fileOptimizedUrl,
                fileGifUrl = attachment.fileGifUrl
            )

            it.arguments = bundleOf(
                "attachment" to adaptedAttachment
            )
        }

        // The listener is copied at this moment, so assigning actionsListener later does not reach
        // this child.
        val actionsFragment = WinnersFeedActionsFragment().also {
            it.actionsListener = actionsListener

            val winnerReaction = winnerReaction
            val showTitle = options.showTitle
            it.arguments = bundleOf(
                "winners_feed_actions_winner_reaction" to winnerReaction,
                "winners_feed_actions_show_title" to showTitle
            )
        }

        // Both replacements pass addToBackStack = false, so neither child is added as a back stack
        // entry.
        replaceFragment(
            videoFragment,
            R.id.videoContainer,
            addToBackStack = false
        )
        replaceFragment(
            actionsFragment,
            R.id.actionsContainer,
            addToBackStack = false
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        actionsListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewUnbound() {}

    @Parcelize
    @Keep
    data class Options(
        val showTitle: Boolean = true,
    ): Parcelable

}
