/*
 * Renders feed review items whose success type is STARS as a row of five tappable star images.
 * bind clears the holder's container and adds five ImageViews, each wired to FillableImageClick
 * and FillableImageSecondaryClick with the empty and filled star drawables, the container and its
 * own index. Both handlers share one callback that tags the tapped position with the review id
 * before passing it to onReviewSelected. Avatar taps and item clicks are forwarded to the other
 * nullable constructor callbacks.
 */
package com.quaralio.lite_android.ui.feed.adapter.reviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.onDebouncedClick
import app.databinding.MemberReviewBinding6
import app.measure.TrackingQuestion
import app.lite.core.toPixels
import app.navigation.core.ui.BindingViewHolder
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import com.quaralio.R
import com.quaralio.lite_android.io.enums.SuccessType
import com.quaralio.lite_android.ui.view.FillableImageClick
import com.quaralio.lite_android.ui.view.FillableImageSecondaryClick

class ReviewStarsDelegate(
    context: Context,
    private val onReviewSelected: ((review: Pair<Long, Int>) -> Unit)?,
    private val onClickListener: ((review: Long) -> Unit)?,
    private val onAvatarClick: ((userId: Long, name: String) -> Unit)?,
) : ItemDelegate(context) {
    override fun matches(item: ListItem, index: Int) =
        (item as? TrackingQuestion)?.review?.successType == SuccessType.STARS

    override fun createViewHolder(parent: ViewGroup) =
        BindingViewHolder<MemberReviewBinding6>(layoutId, parent)

    override val layoutId: Int
        get() = R.layout.lite_item_feed_review_stars

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val binding = (viewHolder as BindingViewHolder<MemberReviewBinding6>).binding
        // Unlike the growth and thumbs delegates, this one only needs TrackingQuestion, the same
        // type matches checks.
        val tracking = item as TrackingQuestion

        binding.review = tracking
        binding.imageView.apply {
            val imageSize = 36.toPixels()

            // Tapping with position 4 on review 12 sends the pair 12 to 4 to onReviewSelected.
            val selected: (Int) -> Unit = { position ->
                onReviewSelected?.invoke(tracking.review.id to position)
            }

            // Reused holders keep their old stars, so the container is emptied first; (0..4) then
            // yields five entries whose drawable values go unread, so only their count and indices
            // 0 to 4 matter.
            removeAllViews()

            (0..4).mapTo(ArrayList()) { R.drawable.lite_ic_star_empty }.forEachIndexed { index, _ ->
                val image = ImageView(context).apply {
                    // Each star starts empty on every bind, so a filled state left from an earlier
                    // item is not carried over.
                    setImageResource(R.drawable.lite_ic_star_empty)
                }
                // Each handler gets the star's index, both drawable ids and the container along
                // with the shared selected callback.
                image.onDebouncedClick(
                    500L,
                    onClick = FillableImageClick(
                        index = index,
                        target = this,
                        emptyImageId = R.drawable.lite_ic_star_empty,
                        fillImageId = R.drawable.lite_ic_star,
                        selected = selected,
                        imageSize = imageSize
                    ),
                    onSecondaryClick = FillableImageSecondaryClick(
                        index = index,
                        target = this,
                        emptyImageId = R.drawable.lite_ic_star_empty,
                        fillImageId = R.drawable.lite_ic_star,
                        selected = selected,
                        imageSize = imageSize
                    )
                )
                // Stars are added in index order into an emptied container, so a star's child
                // position equals the index its handlers hold.
                addView(image)
                applyImageLayout(image, imageSize)
            }
        }

        binding.headerView.setOnAvatarClick {
            onAvatarClick?.invoke(it.id, it.fullName)
        }

        binding.clickListener = View.OnClickListener {
            onClickListener?.invoke(tracking.review.id)
        }
    }
}
