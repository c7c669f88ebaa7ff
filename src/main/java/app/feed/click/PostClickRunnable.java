/*
 * Resolves the feed row at a stored position when run and passes it to the adapter's onItemClick
 * handler only if it is a FeedEventPost.
 */
package app.feed.click;

import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostClickRunnable implements Runnable {
    public final FeedAdapter adapter;
    public final int position;

    public PostClickRunnable(FeedAdapter feedAdapter, int position) {
        this.adapter = feedAdapter;
        this.position = position;
    }

    @Override
    public final void run() {
        FeedItem itemAt = FeedAdapter.getItemAt(this.adapter, this.position);
        // The position is fixed at construction, so if the list changed in the meantime a
        // different row may be found; rows that are not posts are skipped.
        if (!(itemAt instanceof FeedEventPost)) {
            itemAt = null;
        }
        FeedEventPost feedEventPost = (FeedEventPost) itemAt;
        if (feedEventPost != null) {
            Function1 onItemClick = this.adapter.onItemClick;
            if (onItemClick != null) {
                Unit invoke = (Unit) onItemClick.invoke(feedEventPost);
            }
        }
    }
}
