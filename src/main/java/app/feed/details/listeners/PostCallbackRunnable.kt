/*
 * When run, it passes the adapter's item at position, cast to FeedEventPost, to onEventClicked. It
 * does nothing if that callback is null.
 */
package app.feed.details.listeners

import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter

class PostCallbackRunnable(
    val adapter: FeedDetailsAdapter,
    val position: Int
) : Runnable {
    override fun run() {
        adapter.onEventClicked?.invoke(adapter.getItemAt(position) as FeedEventPost)
    }
}
