/*
 * Builds a feed grid from a list of items, choosing one of four fixed constraint layouts by list
 * size and putting a play button over each video item. setItems rebuilds every child and clears
 * viewIds on each call; each image's loadImage lambda then adds that image's id to viewIds, and
 * only the last image of a layout is given onViewInflated. Clicks on images, and on the player and
 * play button of a single video, all reach onClick. onClick maps the view back to an item by its
 * position among the ShimmerImageView children. A single video item with an attachment also gets a
 * hidden VideoPlaybackView and a loader, stored in the base class's playback properties.
 */
package com.quaralio.lite_android.ui.view.feed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.children

import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.ui.view.ShimmerImageView
import com.quaralio.lite_android.ui.view.core.VideoPlaybackView

import app.database.util.TextHelper.addViewId
import app.core.common.dpToPx
import app.navigation.core.ui.Playable
import app.ui.video.BaseVideoPlaybackView
import app.ui.video.MoreClickListener

/**
 * Constraints set to 0 in this class target the parent, since 0 is ConstraintLayout's PARENT_ID.
 */
class ImagesGridView(context: Context, attrs: AttributeSet?) : BaseVideoPlaybackView(context, attrs), Playable {

    /**
     * url goes to loadImage unchanged, even when null. attachment is read only when a single VIDEO
     * item is shown; without it that item gets no player.
     */
    class GridItem(
        val id: Long,
        val url: String?,
        val type: GridContentType,
        val attachment: Attachment? = null
    )

    fun interface OnItemClickListener {
        fun onItemClick(item: GridItem, id: Long)
    }

    /**
     * The setter updates only children that already exist, including play buttons, the loader and
     * the "+N" overlay. createImageView reads the current value for images built later, so images
     * match the listener whether it is set before or after setItems.
     */
    var onItemClicked: OnItemClickListener? = null
        set(value) {
            field = value
            children.forEach {
                it.isClickable = value != null
                it.isFocusable = value != null
            }
        }

    var onMoreClicked: (() -> Unit)? = null

    /**
     * Called directly for an empty list; otherwise it is handed only to the last image's
     * loadImage.
     */
    var onViewInflated: (() -> Unit)? = null

    /**
     * The item at index i is shown by the i-th ShimmerImageView child, for the first four items.
     */
    private var items: List<GridItem> = emptyList()

    // View ids of the images, used to map a clicked view back to its item
    private val viewIds = ArrayList<Any?>()

    /**
     * One listener is shared by every image, and it forwards the clicked view's generated id.
     */
    private val childClickListener = OnClickListener { view ->
        onClick(view.id)
    }

    /**
     * Replaces the whole grid. Old children and recorded ids are dropped before the new layout is
     * built, so ids from an earlier list cannot match a new click.
     */
    fun setItems(list: List<GridItem>) {
        items = list
        removeAllViews()
        viewIds.clear()
        if (list.isEmpty()) {
            onViewInflated?.invoke()
            return
        }

        // Any size above 4 takes the else branch, which shows the first four items.
        when(list.size) {
            1 -> {
                val image1 = createImageView(ImageView.ScaleType.CENTER_CROP)

                image1.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 250.dpToPx()).apply {
                    startToStart = 0
                    topToTop = 0
                    bottomToBottom = 0
                    endToEnd = 0
                }
                addView(image1)

                val item1 = list[0]
                if (item1.type == GridContentType.VIDEO) {
                    // A VIDEO item without an attachment is shown as a plain image with no play
                    // button.
                    item1.attachment?.let { attachment ->
                        addView(createPlayButton(image1.id, isIconForPlayback = true))

                        // Hidden player and loader placed over the image of the video
                        val id = image1.id
                        // The player and the play button both forward the image's id, so a click
                        // on either resolves to item 0, as a click on the image would.
                        val clickHandler: (Int) -> Unit = this::onClick
                        val player = VideoPlaybackView(context)
                        // A 0×0 size with all four sides tied to the image makes the player cover
                        // the image's bounds exactly.
                        player.layoutParams = LayoutParams(0, 0).apply {
                            startToStart = id
                            endToEnd = id
                            topToTop = id
                            bottomToBottom = id
                        }
                        // The player starts GONE, and nothing in this class makes it visible.
                        player.visibility = View.GONE
                        videoPlaybackView = player
                        addView(player)

                        val loader = SurpriseLoader(context)
                        // The loader is 24×12dp, pinned to the image's bottom-end corner and inset
                        // 12dp.
                        loader.layoutParams = LayoutParams(24.dpToPx(), 12.dpToPx()).apply {
                            endToEnd = id
                            bottomToBottom = id
                            val margin = 12.dpToPx()
                            setMargins(margin, margin, margin, margin)
                        }
                        loader.startAnimation()
                        this.surpriseLoader = loader
                        addView(loader)

                        videoPlaybackView?.setOnClickListener { clickHandler(id) }
                        playButton?.setOnClickListener { clickHandler(id) }
                        this.attachment = attachment
                    }
                }
                image1.loadImage(item1.url, onViewInflated) {
                    addViewId(image1, viewIds)
                }
            }
            2 -> {

                val image1 = createImageView(ImageView.ScaleType.CENTER_CROP)
                val image2 = createImageView(ImageView.ScaleType.CENTER_CROP)

                // The two images are stacked: each is 178dp tall, and image2 sits 4dp below
                // image1.
                image1.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 178.dpToPx()).apply {
                    startToStart = 0
                    endToEnd = 0
                    topToTop = 0
                }
                image2.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 178.dpToPx()).apply {
                    startToStart = 0
                    endToEnd = 0
                    bottomToBottom = 0
                    topToBottom = image1.id
                    setMargins(0, 4.dpToPx(), 0, 0)
                }

                addView(image1)
                addView(image2)

                val item1 = list[0]
                if (item1.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image1.id))
                }

                val item2 = list[1]
                if (item2.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image2.id))
                }

                // Only the last image gets onViewInflated; the earlier ones pass null.
                image1.loadImage(item1.url, null) {
                    addViewId(image1, viewIds)
                }
                image2.loadImage(item2.url, onViewInflated) {
                    addViewId(image2, viewIds)
                }
            }
            3 -> {
                val image1 = createImageView(ImageView.ScaleType.CENTER_CROP)
                val image2 = createImageView(ImageView.ScaleType.CENTER_CROP)
                val image3 = createImageView(ImageView.ScaleType.CENTER_CROP)

                // image1 forms a 308dp-tall left column. Its width 0 is shared with image2 through
                // the horizontal constraints between them.
                image1.layoutParams = LayoutParams(0, 308.dpToPx()).apply {
                    startToStart = 0
                    topToTop = 0
                    endToStart = image2.id
                }
                // A height of 0 stretches image2 from the top down to image3. image3 then
                // stretches from image2's bottom to the parent's bottom, so the right column
                // splits the height.
                image2.layoutParams = LayoutParams(0, 0).apply {
                    startToEnd = image1.id
                    topToTop = 0
                    bottomToTop = image3.id
                    endToEnd = 0
                    horizontalChainStyle = 0
                    setMargins(4.dpToPx(), 0, 0, 0)
                }
                image3.layoutParams = LayoutParams(0, 0).apply {
                    startToStart = image2.id
                    topToBottom = image2.id
                    endToEnd = 0
                    bottomToBottom = 0
                    setMargins(0, 4.dpToPx(), 0, 0)
                }

                addView(image1)
                addView(image2)
                addView(image3)

                val item1 = list[0]
                if (item1.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image1.id))
                }

                val item2 = list[1]
                if (item2.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image2.id))
                }

                val item3 = list[2]
                if (item3.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image3.id))
                }

                image1.loadImage(item1.url, null) {
                    addViewId(image1, viewIds)
                }
                image2.loadImage(item2.url, null) {
                    addViewId(image2, viewIds)
                }
                image3.loadImage(item3.url, onViewInflated) {
                    addViewId(image3, viewIds)
                }
            }
            else -> {
                val image1 = createImageView(ImageView.ScaleType.CENTER_CROP)
                val image2 = createImageView(ImageView.ScaleType.CENTER_CROP)
                val image3 = createImageView(ImageView.ScaleType.CENTER_CROP)
                val image4 = createImageView(ImageView.ScaleType.CENTER_CROP)

                // image1 spans the full width at 200dp. Below it, three 100dp images form a row
                // chained start to end with 4dp gaps.
                image1.layoutParams = LayoutParams(0, 200.dpToPx()).apply {
                    topToTop = 0
                    startToStart = 0
                    endToEnd = 0
                }
                image2.layoutParams = LayoutParams(0, 100.dpToPx()).apply {
                    startToStart = 0
                    endToStart = image3.id
                    topToBottom = image1.id
                    setMargins(0, 4.dpToPx(), 0, 0)
                }
                image3.layoutParams = LayoutParams(0, 100.dpToPx()).apply {
                    endToStart = image4.id
                    startToEnd = image2.id
                    topToTop = image2.id
                    marginStart = 4.dpToPx()
                }
                image4.layoutParams = LayoutParams(0, 100.dpToPx()).apply {
                    endToEnd = 0
                    startToEnd = image3.id
                    topToTop = image2.id
                    marginStart = 4.dpToPx()
                }

                addView(image1)
                addView(image2)
                addView(image3)
                addView(image4)

                val item1 = list[0]
                if (item1.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image1.id))
                }

                val item2 = list[1]
                if (item2.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image2.id))
                }

                val item3 = list[2]
                if (item3.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image3.id))
                }

                val item4 = list[3]
                if (item4.type == GridContentType.VIDEO) {
                    addView(createPlayButton(image4.id))
                }

                // For example, 7 items show "+3" over image4. Items 5 to 7 get no view and cannot
                // be clicked one by one.
                if (list.size > 4) {
                    val view = TextView(context).apply {
                        layoutParams = LayoutParams(0, 0).apply {
                            endToEnd = image4.id
                            startToStart = image4.id
                            topToTop = image4.id
                            bottomToBottom = image4.id
                        }
                        text = "+${list.size - 4}"
                        // Converts 24sp to pixels using the system display metrics, then sets the
                        // size in pixels.
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 24f, Resources.getSystem().displayMetrics
                            )
                        )
                        gravity = Gravity.CENTER
                        setTextColor(Color.WHITE)
                        setBackgroundColor(context.getColor(R.color.feed_background_more))
                        setOnClickListener(
                            MoreClickListener(this@ImagesGridView, image4)
                        )
                    }
                    addView(view)
                }

                image1.loadImage(item1.url, null) {
                    addViewId(image1, viewIds)
                }
                image2.loadImage(item2.url, null) {
                    addViewId(image2, viewIds)
                }
                image3.loadImage(item3.url, null) {
                    addViewId(image3, viewIds)
                }
                image4.loadImage(item4.url, onViewInflated) {
                    addViewId(image4, viewIds)
                }
            }
        }
    }

    /**
     * Every grid image gets a fresh generated id, which the constraints and onClick rely on, plus
     * the shared click listener. Clickable and focusable follow whether onItemClicked is set at
     * creation time.
     */
    private fun createImageView(scale: ImageView.ScaleType?): ShimmerImageView {
        return ShimmerImageView(context).apply {
            id = View.generateViewId()
            if (scale != null) {
                scaleType = scale
            }
            setOnClickListener(childClickListener)
            isClickable = onItemClicked != null
            isFocusable = onItemClicked != null
        }
    }

    /**
     * The clicked view's item is the one at the view's place among the grid's images, once its
     * image has loaded. Ids enter viewIds only from the loadImage callbacks in setItems, in the
     * order the images load. So an id that is not there gives -1, getOrNull returns null, and the
     * click is ignored.
     */
    private fun onClick(id: Int) {
        // Images are added in list order, so the index among ShimmerImageView children is the item
        // index. The filter skips children that are not ShimmerImageView, such as the "+N"
        // TextView. For example, clicking image3 of a four-image grid gives index 2, which maps to
        // items[2].
        val index = if (id in viewIds) children.filterIsInstance<ShimmerImageView>().indexOfFirst { it.id == id } else -1
        val item = items.getOrNull(index) ?: return
        // The second argument is getCurrentPosition(), not the view id.
        onItemClicked?.onItemClick(item, getCurrentPosition())
    }
}
