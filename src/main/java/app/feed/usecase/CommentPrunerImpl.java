/*
 * Collapses one comment's thread in a feed list. Replies belonging to the comment are removed, and
 * its "more replies" item is reset to not loaded and not expanded while keeping its count.
 */
package app.feed.usecase;

import app.BindingAdapters;
import app.feed.click.FeedItem;
import app.feed.comment.CommentReply;
import app.feed.comment.MoreRepliesItem;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CommentPrunerImpl implements CommentPruner {
    @Override
    public Object pruneReplies(long commentId, ArrayList<FeedItem> list, Continuation<? super List<? extends FeedItem>> continuation) {
        // Drop the replies of the comment and collapse its "more replies" item
        ArrayList<FeedItem> repliesToRemove = new ArrayList<>();
        Iterator<FeedItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            FeedItem item = iterator.next();
            if (item instanceof CommentReply && ((CommentReply) item).commentableId == commentId) {
                repliesToRemove.add(item);
            }
        }
        // removeAll changes the list passed in, not a copy. Collecting the matches first avoids
        // modifying the list while iterating over it.
        list.removeAll(repliesToRemove);
        Collection<FeedItem> mappedItems = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(list, 10));
        for (FeedItem item : list) {
            if (item instanceof MoreRepliesItem) {
                MoreRepliesItem moreRepliesItem = (MoreRepliesItem) item;
                if (moreRepliesItem.commentId == commentId) {
                    // Example: [Comment 5, Reply for 5, More(5, count 2, loaded, expanded)]
                    // becomes [Comment 5, More(5, count 2, false, false)]. Items that belong to
                    // other comments pass through unchanged.
                    item = moreRepliesItem.copy(moreRepliesItem.commentId, moreRepliesItem.repliesCount, false, false);
                }
            }
            mappedItems.add(item);
        }
        return mappedItems;
    }
}
