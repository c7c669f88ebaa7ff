/*
 * Contract for returning a feed list with a given comment added into it.
 */
package app.feed.usecase;

import app.feed.click.FeedItem;
import app.feed.comment.FeedComment;

import java.util.List;

public interface CommentInserter {
    List<FeedItem> insertComment(FeedComment feedComment, List<? extends FeedItem> list);
}
