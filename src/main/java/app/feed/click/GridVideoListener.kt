/*
 * Handles a tap on one tile of a post row's image grid: a video attachment goes to the adapter's
 * video listener, and anything else opens the post's details.
 */
package app.feed.click

import app.navigation.core.ui.ControlledBindingHolder
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.ui.view.feed.ImagesGridView

class GridVideoListener(
    val adapter: FeedAdapter,
    val position: Int,
    val listener: ControlledBindingHolder<*>
) :
    ImagesGridView.OnItemClickListener {
    override fun onItemClick(gridItem: ImagesGridView.GridItem, position: Long) {
        // The qualified this@ position is the row's adapter position, not the Long grid position
        // passed in, which is only forwarded to videoClickListener.
        val feed = adapter.getItemAt(this@GridVideoListener.position) as FeedEventPost
        // The tapped tile is matched to an attachment by id; no match falls back to opening post
        // details, like a non-video attachment.
        val content = feed.parent.attachments.find { it.id == gridItem.id }
        if (content != null) {
            if (content.resourceType == GridContentType.VIDEO) {
                adapter.videoClickListener?.invoke(content, position)
            } else {
                adapter.openPostDetails(listener, feed)
            }
        } else {
            adapter.openPostDetails(listener, feed)
        }
    }
}
