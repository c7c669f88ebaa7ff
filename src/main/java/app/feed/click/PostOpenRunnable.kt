/*
 * Opens post details for the row at position through the adapter's openPostDetails, passing the
 * holder along; the item must be a FeedEventPost.
 */
package app.feed.click

import app.navigation.core.ui.ControlledBindingHolder
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter

class PostOpenRunnable(val adapter: FeedAdapter, val position: Int, val listener: ControlledBindingHolder<*>) : Runnable {
    override fun run() {
        adapter.openPostDetails(listener,adapter.getItemAt(position) as FeedEventPost)
    }


}
