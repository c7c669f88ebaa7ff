/*
 * Adds a newly created comment to a feed list and returns a new list, leaving the argument
 * untouched. The comment is placed ahead of the first existing FeedComment and the first
 * SpacerFeedItem is dropped. Every FeedEvent is then copied with its comment count raised by one.
 */
package app.feed.usecase;

import app.BindingAdapters;
import app.feed.click.FeedItem;
import app.feed.click.SpacerFeedItem;
import app.feed.comment.FeedComment;
import com.quaralio.lite_android.io.model.feed.FeedEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NewCommentInserter implements CommentInserter {
    @Override
    public List<FeedItem> insertComment(FeedComment newComment, List<? extends FeedItem> list) {
        Intrinsics.checkNotNullParameter(newComment, "newComment");
        Intrinsics.checkNotNullParameter(list, "list");
        List<FeedItem> mutableList = new ArrayList<>(list);
        // i ends as the index of the first FeedComment, or -1 when there is none; an empty list
        // also gives -1.
        int i = 0;
        Iterator<FeedItem> iterator = mutableList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            } else if (iterator.next() instanceof FeedComment) {
                break;
            } else {
                i++;
            }
        }
        int firstCommentIndex = i;
        // The new comment goes before the first existing comment, otherwise to the end
        if (firstCommentIndex >= 0) {
            mutableList.add(firstCommentIndex, newComment);
        } else {
            mutableList.add(newComment);
        }
        Iterator<FeedItem> spacerIterator = mutableList.iterator();
        FeedItem spacerItem;
        while (true) {
            if (!spacerIterator.hasNext()) {
                spacerItem = null;
                break;
            }
            spacerItem = spacerIterator.next();
            if (spacerItem instanceof SpacerFeedItem) {
                break;
            }
        }
        if (spacerItem != null) {
            // remove(Object) drops only the first element equal to the spacer found, so any later
            // spacers stay.
            mutableList.remove(spacerItem);
        }
        Iterable<FeedItem> items = mutableList;
        Collection<FeedItem> mappedItems = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(items, 10));
        for (FeedItem item : items) {
            if (item instanceof FeedEvent) {
                FeedEvent feedEvent = (FeedEvent) item;
                // Example: [Event(2 comments), Spacer] has no comment, so the new one is appended
                // and the spacer removed. The result is [Event(3 comments), New].
                item = feedEvent.makeCopy(feedEvent.getCommentsCount() + 1);
            }
            mappedItems.add(item);
        }
        return (List<FeedItem>) mappedItems;
    }
}
