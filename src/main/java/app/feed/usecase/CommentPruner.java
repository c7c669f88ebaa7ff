package app.feed.usecase;

import app.feed.click.FeedItem;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes a comment's replies from the given items and returns the updated list.
 */
public interface CommentPruner {
    Object pruneReplies(long commentId, ArrayList<FeedItem> items, Continuation<? super List<? extends FeedItem>> continuation);
}
