package app.feed.usecase;

import app.feed.click.FeedItem;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges replies for an id into the given items, returning the resulting list.
 */
public interface ReplyListMerger {
    Object mergeReplies(long id, ArrayList<FeedItem> items, Continuation<? super List<? extends FeedItem>> continuation);
}
