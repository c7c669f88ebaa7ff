/*
 * Delivers a click for the feed row at a stored position. It looks the item up when run, not when
 * built, and hands it to the adapter's onItemClick only if it is a FeedEventNomination.
 */
package app.feed.click;

import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NominationClickRunnable implements Runnable {
    public final FeedAdapter adapter;
    public final int position;

    public NominationClickRunnable(FeedAdapter feedAdapter, int position) {
        this.adapter = feedAdapter;
        this.position = position;
    }

    @Override
    public final void run() {
        FeedItem itemAt = FeedAdapter.getItemAt(this.adapter, this.position);
        // Any other item type, or no item at all, becomes null here, so nothing is dispatched.
        if (!(itemAt instanceof FeedEventNomination)) {
            itemAt = null;
        }
        FeedEventNomination feedEventNomination = (FeedEventNomination) itemAt;
        if (feedEventNomination != null) {
            Function1 onItemClick = this.adapter.onItemClick;
            if (onItemClick != null) {
                Unit invoke = (Unit) onItemClick.invoke(feedEventNomination);
            }
        }
    }
}
