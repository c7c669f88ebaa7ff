package feed.navigation;

import com.quaralio.lite_android.io.model.feed.FeedEvent;

import app.feed.click.FeedItem;

import java.util.function.Predicate;

/**
 * Matches only FeedEvent items whose id equals feedId. Other FeedItem types never match, and a
 * non-FeedItem argument throws ClassCastException.
 */
public final class FeedEventIdPredicate<T> implements Predicate {
    public final long feedId;

    public FeedEventIdPredicate(long feedId) {
        this.feedId = feedId;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        FeedItem feedItem = (FeedItem) item;
        return (feedItem instanceof FeedEvent) && ((FeedEvent) feedItem).getId() == this.feedId;
    }
}
