package app.feed.usecase;

import app.feed.click.FeedItem;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Reorders the given items for an id and returns the resulting list.
 */
public interface ItemReorderer {
    Object reorderItems(long id, ArrayList<FeedItem> items, Continuation<? super List<? extends FeedItem>> continuation);
}
