/*
 * It does the same click hand-off as a Runnable. When onEventClicked is null, the elvis operator
 * makes run return Unit.
 */
package app.feed.details.listeners

import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter

class PostCallbackTask(val adapter: FeedDetailsAdapter, val position: Int)
    : Runnable {

    override fun run() =
        adapter.onEventClicked?.invoke(adapter.getItemAt(position) as FeedEventPost) ?: Unit
}
