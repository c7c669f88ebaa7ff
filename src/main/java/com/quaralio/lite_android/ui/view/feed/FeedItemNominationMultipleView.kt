/*
 * Renders a nomination feed item either as a horizontally paged carousel of nominations or as a
 * video thumbnail. The choice depends on whether the parent's attachment has a file URL. In
 * carousel mode, setData picks the adapter by sub-category count and sizes the slider dots to
 * match. The layout manager's page changes move the dots, and adapter clicks go to this view's own
 * nullable callbacks. In video mode, a thumbnail click builds a FeedAttachment for
 * onAttachmentClick. setData is written to be called again on the same view.
 */
package com.quaralio.lite_android.ui.view.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.dp
import app.feed.click.CandidateNominationAdapter
import app.feed.click.EdgeSpacingDecoration
import app.feed.click.SubCategoryNominationAdapter
import app.core.common.loadImage
import app.ui.bindings.centerHorizontalItems
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.ui.feed.adapter.CenterZoomLayoutManager
import com.quaralio.lite_android.ui.view.UserNominationView
import kotlinx.android.synthetic.main.lite_view_item_feed_nomination_multiple.view.*
import androidx.recyclerview.widget.PagerSnapHelper

class FeedItemNominationMultipleView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Receives thumbnail clicks in video mode; while null, those clicks do nothing.
     */
    var onAttachmentClick: AttachmentClickListener? = null
    var onProfileClick: ((UserNominationView.UserNominationModel) -> Unit)? = null
    var onNominationClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.lite_view_item_feed_nomination_multiple, this)
        // Only in the layout editor preview, so the list can render there; at runtime setData
        // installs the layout manager.
        if (isInEditMode) {
            rvNominations.layoutManager = CenterZoomLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
    }

    fun setData(feedNomination: FeedEventNomination) {
        // Drops decorations left by an earlier setData call, so spacing does not stack when the
        // view is bound again.
        while (rvNominations.itemDecorationCount > 0) {
            rvNominations.removeItemDecorationAt(0)
        }

        // A missing attachment, a null fileUrl and an empty fileUrl all lead to carousel mode.
        if (feedNomination.parent.feedAttachment?.attachment?.fileUrl.isNullOrEmpty()) {
            setVideoVisible(false)

            val parent = feedNomination.parent
            // With more than one sub-category, the pages are sub-categories for the first
            // candidate. Otherwise they are candidates for the first sub-category, so the list
            // indexed by [0] must not be empty. For example, 3 sub-categories give 3 dots and a
            // CandidateNominationAdapter, while 1 sub-category with 4 candidates gives 4 dots.
            val adapter = if (parent.subCategories.size > 1) {
                vSliderDots.setup(parent.subCategories.size)
                CandidateNominationAdapter(parent.candidates[0]).apply {
                    submitList(parent.subCategories)

                    onClick = {
                        this@FeedItemNominationMultipleView.onNominationClick?.invoke()
                    }

                    onProfileClick = {
                        this@FeedItemNominationMultipleView.onProfileClick?.invoke(it)
                    }
                }
            } else {
                vSliderDots.setup(parent.candidates.size)
                SubCategoryNominationAdapter(parent.subCategories[0]).apply {
                    submitList(parent.candidates)

                    onClick = {
                        this@FeedItemNominationMultipleView.onNominationClick?.invoke()
                    }

                    onProfileClick = {
                        this@FeedItemNominationMultipleView.onProfileClick?.invoke(it)
                    }
                }
            }
            rvNominations.adapter = adapter
            rvNominations.centerHorizontalItems(R.dimen.dim_176_dp, dp(4))
            rvNominations.addItemDecoration(EdgeSpacingDecoration(dp(8), dp(4), 0))
            rvNominations.layoutManager = CenterZoomLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
                // The page index reported by the layout manager selects the matching slider dot.
                onPageChanged = {
                    vSliderDots.updateSelection(it)
                }
            }
            // An earlier bind leaves its snap helper registered as the fling listener, and
            // attaching a new PagerSnapHelper while one is set throws IllegalStateException.
            rvNominations.onFlingListener = null

            PagerSnapHelper().attachToRecyclerView(rvNominations)
        } else {
            setVideoVisible(true)
            ivVideoPreview.loadImage(feedNomination.parent.feedAttachment?.attachment?.thumbnailUrl)
            ivVideoPreview.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    // Builds the FeedAttachment from the parent's attachment and fileId, marks it
                    // as VIDEO, sets the other numeric fields to zero and reports position 0.
                    onAttachmentClick?.onAttachmentClick(
                        FeedAttachment(
                            0L,
                            0,
                            feedNomination.parent.feedAttachment?.attachment
                                ?: Attachment(-1L, "", "", null, null, null),
                            false,
                            0,
                            GridContentType.VIDEO,
                            feedNomination.parent.feedAttachment?.fileId ?: ""
                        ),
                        0L
                    )
                }
            })
        }
    }

    /**
     * Video mode shows the preview and play icon and hides the list and dots; carousel mode does
     * the reverse.
     */
    private fun setVideoVisible(video: Boolean) {
        ivPlay.isVisible = video
        rvNominations.isVisible = !video
        vSliderDots.isVisible = !video
        ivVideoPreview.isVisible = video
    }

    interface AttachmentClickListener {
        fun onAttachmentClick(feedAttachment: FeedAttachment, position: Long)
    }
}
