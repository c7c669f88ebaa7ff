/*
 * Adds a new reply under a comment in a copy of the feed list and updates that comment's counters.
 * A comment without replies gets a first "more replies" item; otherwise the reply is placed right
 * below the comment when its replies are expanded. A final pass rebuilds the comment with one more
 * reply and bumps the matching "more replies" count.
 */
package app.feed.usecase;

import app.BindingAdapters;
import app.feed.click.FeedItem;
import app.feed.comment.CommentReply;
import app.feed.comment.FeedComment;
import app.feed.comment.MoreRepliesItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ReplyInserterImpl implements ReplyInserter {
    @Override
    public List<FeedItem> insertReply(FeedComment comment, CommentReply newReply, List<? extends FeedItem> list) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(newReply, "newReply");
        Intrinsics.checkNotNullParameter(list, "list");
        List<FeedItem> mutableList = new ArrayList<>(list);
        int indexOfComment = 0;
        // indexOfComment ends as the position of the FeedComment with the same id, or -1 if there
        // is none. In that case nothing is inserted and no item matches in the final pass, so an
        // unchanged copy is returned.
        Iterator<FeedItem> iterator = mutableList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                indexOfComment = -1;
                break;
            }
            FeedItem item = iterator.next();
            if ((item instanceof FeedComment) && ((FeedComment) item).id == comment.id) {
                break;
            }
            indexOfComment++;
        }
        MoreRepliesItem moreRepliesItem = null;
        if (indexOfComment >= 0) {
            if (comment.repliesCount == 0) {
                // The new item has count 1 and is not expanded, and the reply itself is not
                // inserted. Because moreRepliesItem stays null, this item is not incremented again
                // in the final pass.
                mutableList.add(indexOfComment + 1, new MoreRepliesItem(comment.id, 1, false, false));
            } else {
                for (FeedItem item : mutableList) {
                    if ((item instanceof MoreRepliesItem) && ((MoreRepliesItem) item).commentId == comment.id) {
                        moreRepliesItem = (MoreRepliesItem) item;
                        break;
                    }
                }
                // The reply is only shown right away when the replies are expanded
                if (moreRepliesItem != null && moreRepliesItem.expandedReplies) {
                    // Inserting at the position after the comment puts the newest reply first,
                    // ahead of older replies.
                    mutableList.add(indexOfComment + 1, newReply);
                }
            }
        }
        Iterable<FeedItem> items = mutableList;
        Collection<FeedItem> mappedItems = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(items, 10));
        for (FeedItem item : items) {
            if (item instanceof FeedComment) {
                if (((FeedComment) item).id == comment.id) {
                    // The replacement is built from the passed comment's fields, not from the list
                    // item, with repliesCount + 1, so 3 becomes 4.
                    item = new FeedComment(comment.feedMessage, comment.commentableId, comment.commentableType, comment.createdAt, comment.id, comment.liked, comment.likesCount, comment.mentions, comment.repliesCount + 1, comment.updatedAt, comment.userCompanyDomain, comment.userFullName, comment.userId, comment.userProfileImageUrl);
                }
            }
            if (moreRepliesItem != null && item instanceof MoreRepliesItem) {
                if (((MoreRepliesItem) item).commentId == moreRepliesItem.commentId) {
                    // This branch runs only when an existing item was found, so a count of 3
                    // becomes 4 whether or not the reply was inserted.
                    item = moreRepliesItem.copy(moreRepliesItem.commentId, moreRepliesItem.repliesCount + 1, moreRepliesItem.allLoaded, moreRepliesItem.expandedReplies);
                }
            }
            mappedItems.add(item);
        }
        return (List<FeedItem>) mappedItems;
    }
}
