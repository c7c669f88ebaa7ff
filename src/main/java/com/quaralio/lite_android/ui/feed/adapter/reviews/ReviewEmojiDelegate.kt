/*
 * Renders a feed review answered on an emoji scale and forwards its taps to the callbacks given to
 * the constructor. bind passes the item's icons to the emoji view and pairs whatever Int that view
 * reports with the review id. Header taps forward the review id, and avatar taps forward the
 * user's id and full name.
 */
package com.quaralio.lite_android.ui.feed.adapter.reviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.measure.ImageTrackingQuestion
import app.measure.TrackingQuestion
import app.databinding.ImageReviewBinding
import app.core.common.dp
import app.navigation.core.ui.BindingViewHolder
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import com.quaralio.R
import com.quaralio.lite_android.io.enums.SuccessType
import kotlin.Pair

class ReviewEmojiDelegate(
        context: Context,
        private val onEmojiSelected: ((Pair<Long?, Int>) -> Unit)?,
        private val onReviewClick: ((Long?) -> Unit)?,
        private val onAvatarClick: ((Long?, String?) -> Unit)?
) :
        ItemDelegate(context) {
    override fun matches(item: ListItem, position: Int): Boolean {
        // Matches only TrackingQuestion items whose review uses SuccessType.EMOJI_SCALE; anything
        // else yields null and fails the comparison.
        return (item as? TrackingQuestion)?.review?.successType == SuccessType.EMOJI_SCALE
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val holder = viewHolder as BindingViewHolder<ImageReviewBinding>
        val reviewItem = item as ImageTrackingQuestion
        holder.binding.item = reviewItem
        // The icon map's values are taken in the map's iteration order and turned into a list for
        // the emoji view.
        holder.binding.imageReview.setEmojis(reviewItem.icons.values.toList(), dp(36)) {
            onEmojiSelected?.invoke(Pair(reviewItem.review.id, it))
        }
        holder.binding.header.setOnAvatarClick { user ->
            onAvatarClick?.invoke(user.id, user.fullName)
        }
        holder.binding.onHeaderClick = View.OnClickListener {
            onReviewClick?.invoke(reviewItem.review.id)
        }
    }

    @LayoutRes override val layoutId: Int
        get() = R.layout.lite_item_feed_review_emojis

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            BindingViewHolder<ImageReviewBinding>(layoutId, parent)
}
