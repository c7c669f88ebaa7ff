/*
 * Shows a single nomination either as a card with the candidate, the sub-category title and a
 * gradient, or as a one-item video grid. setFeedEvent makes the choice by whether the parent's
 * attachment is null. Profile and attachment clicks are passed on through nullable properties. The
 * gradient is applied only once the title has been laid out.
 */
package com.quaralio.lite_android.ui.view.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.core.common.dp
import app.setGradientBackground
import com.quaralio.R
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.ui.view.UserNominationView
import kotlinx.android.synthetic.main.lite_view_item_feed_nomination.view.*

class FeedItemNominationView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    // Shares the listener type declared in FeedItemNominationMultipleView.
    var onAttachmentClick: FeedItemNominationMultipleView.AttachmentClickListener? = null
    var onProfileClick: ((UserNominationView.UserNominationModel) -> Unit)? = null

    init {
        inflate(context, R.layout.lite_view_item_feed_nomination, this)
    }

    private fun setVideoVisible(video: Boolean) {
        clNomination.isVisible = !video
        vImageGrid.isVisible = video
    }

    private fun setupNominationView(data: FeedEventNomination) {
        // The id is read with candidates[0], so the candidate list must not be empty. Missing
        // sub-category values fall back to empty strings.
        vUserNomination.bind(
            UserNominationView.UserNominationModel(
                id = data.parent.candidates[0].id,
                avatarUrl = data.parent.candidates.getOrNull(0)?.profileImageUrl,
                userFullName = data.parent.candidates.getOrNull(0)?.fullName ?: "",
                nominationImageUrl = data.parent.subCategories.getOrNull(0)?.iconImageUrl ?: ""
            ), R.drawable.lite_bg_nomination_icon, dp(116), dp(116), 1.5f
        )
        vUserNomination.onProfileClick = {
            onProfileClick?.invoke(it)
        }
        tvNomination.text = data.parent.subCategories.getOrNull(0)?.name ?: ""
        // The gradient needs the measured title, so wait for the next layout pass if there is none yet
        if (!tvNomination.isLaidOut || tvNomination.isLayoutRequested) {
            tvNomination.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Unregisters itself first so the gradient is set once, not on every later
                    // layout change of the title.
                    tvNomination.removeOnLayoutChangeListener(this)
                    vGradient.setGradientBackground(data.parent.subCategories.getOrNull(0)?.backgroundColor ?: "")
                }
            })
        } else {
            // The title is already laid out with no pending layout, so the gradient can be set at
            // once.
            vGradient.setGradientBackground(data.parent.subCategories.getOrNull(0)?.backgroundColor ?: "")
        }
    }

    private fun setupVideoPreview(data: FeedAttachment) {
        // Only reached when setFeedEvent found a non-null attachment, which the !! operators rely
        // on.
        vImageGrid.setItems(
            listOf(
                ImagesGridView.GridItem(
                    id = data.id,
                    url = data.attachment!!.fileUrl,
                    type = GridContentType.VIDEO,
                    attachment = data.attachment!!
                )
            )
        )
        vImageGrid.onItemClicked = object : ImagesGridView.OnItemClickListener {
            override fun onItemClick(gridItem: ImagesGridView.GridItem, position: Long) {
                // Ignores the clicked item and its position, and passes the bound FeedAttachment
                // with the grid's current position.
                onAttachmentClick?.onAttachmentClick(data, vImageGrid.getCurrentPosition())
            }
        }
    }

    fun setFeedEvent(feedEvent: FeedEventNomination) {
        // Only a null attachment selects the card, so an attachment with an empty fileUrl still
        // shows the video grid.
        if (feedEvent.parent.feedAttachment?.attachment == null) {
            setVideoVisible(false)
            setupNominationView(feedEvent)
        } else {
            setVideoVisible(true)
            setupVideoPreview(feedEvent.parent.feedAttachment!!)
        }
    }

    interface ProfileClickListener {
        fun onClick(userNomination: UserNominationView.UserNominationModel)
    }
}
