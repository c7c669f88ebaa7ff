/*
 * Resolves the feed item at a stored position when run and, if it is a FeedEventNomination, hands
 * it to the adapter's onItemClick handler. It matches NominationClickRunnable apart from the extra
 * holder argument its constructor takes.
 */
package app.feed.click;

import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import app.navigation.core.ui.ControlledBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NominationTapRunnable implements Runnable {
    public final FeedAdapter adapter;
    public final int position;

    public NominationTapRunnable(FeedAdapter feedAdapter, int position, ControlledBindingHolder controlledBindingHolder) {
        this.adapter = feedAdapter;
        this.position = position;
    }

    @Override
    public final void run() {
        FeedItem itemAt = FeedAdapter.getItemAt(this.adapter, this.position);
        // A non-nomination or missing item becomes null, which stops dispatch, as does a null
        // handler.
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
