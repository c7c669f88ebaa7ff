/*
 * Renders feed review items whose success type is THUMBS_UP_OR_DOWN. Unlike the growth and stars
 * delegates, it adds no child views itself: bind hands the icon URLs, a size of 48.toPixels() and
 * a selection callback to the bound imageView's setListOfUrls. Avatar taps and item clicks are
 * forwarded to the nullable constructor callbacks.
 */
package com.quaralio.lite_android.ui.feed.adapter.reviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewImageBinding2
import app.measure.ImageTrackingQuestion
import app.measure.TrackingQuestion
import app.lite.core.toPixels
import app.navigation.core.ui.BindingViewHolder
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import com.quaralio.R
import com.quaralio.lite_android.io.enums.SuccessType

class ReviewThumbsDelegate(
    context: Context,
    private val onReviewSelected: ((review: Pair<Long, Int>) -> Unit)?,
    private val onClickListener: ((review: Long) -> Unit)?,
    private val onAvatarClick: ((userId: Long, name: String) -> Unit)?,
) : ItemDelegate(context) {
    override fun matches(item: ListItem, index: Int) =
        (item as? TrackingQuestion)?.review?.successType == SuccessType.THUMBS_UP_OR_DOWN

    override fun createViewHolder(parent: ViewGroup) = BindingViewHolder<ReviewImageBinding2>(layoutId, parent)

    override val layoutId: Int
        get() = R.layout.lite_item_feed_review_thumbs

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val binding = (viewHolder as BindingViewHolder<ReviewImageBinding2>).binding
        // matches accepts any TrackingQuestion, but this cast needs ImageTrackingQuestion, so
        // matching items must be of that type.
        val tracking = item as ImageTrackingQuestion

        binding.review = tracking

        // Position 1 on review 5 reaches onReviewSelected as the pair 5 to 1.
        val selected: (Int) -> Unit = { position ->
            onReviewSelected?.invoke(tracking.review.id to position)
        }

        // Only the icons map is passed, so the values map that supplies titles in the growth
        // delegate is not read here.
        binding.imageView.setListOfUrls(
            images = tracking.icons.values.toList(),
            imageSize = 48.toPixels(),
            selected = selected
        )

        binding.headerView.setOnAvatarClick {
            onAvatarClick?.invoke(it.id, it.fullName)
        }

        binding.clickHandler = View.OnClickListener {
            onClickListener?.invoke(tracking.review.id)
        }
    }
}
