/*
 * Renders feed review items whose success type is GROWTH. matches picks these items out of the
 * list, createViewHolder inflates the growth layout, and bind fills the holder's image container
 * with one vertical column per icon, each holding an image above its title. Taps on an image go to
 * TitledImageClick and TitledImageSecondaryClick, which both receive one shared callback that
 * reports the review id together with the tapped position. Avatar taps in the header and clicks on
 * the whole item are forwarded to the nullable constructor callbacks, so a null callback makes
 * that tap do nothing.
 */
package com.quaralio.lite_android.ui.feed.adapter.reviews

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.onDebouncedClick
import app.databinding.ReviewImageBinding
import app.core.common.loadImage
import app.measure.ImageTrackingQuestion
import app.measure.TrackingQuestion
import app.lite.core.toPixels
import app.navigation.core.ui.BindingViewHolder
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import app.media.getColor
import com.quaralio.R
import com.quaralio.lite_android.io.enums.SuccessType
import com.quaralio.lite_android.ui.view.TitledImageClick
import com.quaralio.lite_android.ui.view.TitledImageSecondaryClick

class ReviewGrowthDelegate(
    context: Context,
    private val onReviewSelected: ((review: Pair<Long, Int>) -> Unit)?,
    private val onClickListener: ((review: Long) -> Unit)?,
    private val onAvatarClick: ((userId: Long, name: String) -> Unit)?,
) : ItemDelegate(context) {

    /**
     * Items that are not a TrackingQuestion make the safe cast yield null, and null never equals
     * GROWTH, so they do not match instead of throwing.
     */
    override fun matches(item: ListItem, index: Int) =
        (item as? TrackingQuestion)?.review?.successType == SuccessType.GROWTH

    override fun createViewHolder(parent: ViewGroup) = BindingViewHolder<ReviewImageBinding>(layoutId, parent)

    override val layoutId: Int
        get() = R.layout.lite_item_feed_review_growth

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val binding = (viewHolder as BindingViewHolder<ReviewImageBinding>).binding
        // matches only checks for TrackingQuestion, but this cast needs the narrower
        // ImageTrackingQuestion, so every GROWTH item handed to this delegate must be of that
        // type.
        val tracking = item as ImageTrackingQuestion

        binding.review = tracking
        binding.imageView.apply {
            // Photos and titles come from two separate maps in their iteration order;
            // titles[index] below relies on the values map having at least as many entries as
            // icons and lining up with it by position.
            val photos = tracking.icons.values.toList()
            val titles = tracking.values.values.toList()
            val imageSize = 48.toPixels()

            // One callback is shared by every image of this item, so position 2 on review 7
            // reaches onReviewSelected as the pair 7 to 2.
            val selected: (Int) -> Unit = { position ->
                onReviewSelected?.invoke(tracking.review.id to position)
            }

            minimumHeight = 85.toPixels()

            // View holders are reused across items, so the columns added by an earlier bind must
            // be cleared or they would pile up in the container.
            removeAllViews()

            photos.forEachIndexed { index, uri ->
                val image = ImageView(context)
                image.loadImage(uri, null)
                // Both handlers receive this image's index, the container, the titles and the
                // pixel size along with the shared selected callback.
                image.onDebouncedClick(
                    500L,
                    onClick = TitledImageClick(
                        image = image,
                        uri = uri,
                        index = index,
                        target = this,
                        selected = selected,
                        titles = titles,
                        imageSize = imageSize
                    ),
                    onSecondaryClick = TitledImageSecondaryClick(
                        uri = uri,
                        index = index,
                        target = this,
                        selected = selected,
                        titles = titles,
                        imageSize = imageSize
                    )
                )

                val textView = TextView(context).apply {
                    textSize = 10f
                    setTextColor(getColor(R.color.dark_gray))
                    text = titles[index]
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                val linearLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL

                    addView(image)
                    addView(textView)
                }

                // The column joins the container before applyImageLayout runs on the image with
                // the icon size and on the column with null.
                addView(linearLayout)
                applyImageLayout(image, imageSize)
                applyImageLayout(linearLayout, null)
            }
        }

        // Avatar taps pass the clicked user's id and full name, while the item-wide click passes
        // only the review id.
        binding.headerView.setOnAvatarClick {
            onAvatarClick?.invoke(it.id, it.fullName)
        }

        binding.clickListener = View.OnClickListener {
            onClickListener?.invoke(tracking.review.id)
        }
    }

}
