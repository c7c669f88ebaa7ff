/*
 * Handles a tap on a reaction row's attachment grid by finding the tapped tile among
 * reactionParent's attachments and forwarding it to the video listener.
 */
package app.feed.click

import app.navigation.core.ui.ControlledBindingHolder
import com.quaralio.lite_android.io.model.feed.FeedEventReaction
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter
import com.quaralio.lite_android.ui.view.feed.ImagesGridView

class ReactionGridListener(val adapter: FeedAdapter, val position: Int, bindingHolder: ControlledBindingHolder<*>) : ImagesGridView.OnItemClickListener {
    override fun onItemClick(gridItem: ImagesGridView.GridItem, position: Long) {
        val feed = adapter.getItemAt(this@ReactionGridListener.position) as FeedEventReaction
        val content = feed.reactionParent.attachments.find { it.id == gridItem.id }
        // Any matched attachment goes to videoClickListener whatever its type; an unmatched tap
        // does nothing.
        if (content != null) {
            adapter.videoClickListener?.invoke(content, position)
        }
    }
}
