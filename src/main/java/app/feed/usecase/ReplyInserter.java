/*
 * Contract for returning a feed list with a reply added under a given comment.
 */
package app.feed.usecase;

import app.feed.click.FeedItem;
import app.feed.comment.CommentReply;
import app.feed.comment.FeedComment;

import java.util.List;

public interface ReplyInserter {
    List<FeedItem> insertReply(FeedComment feedComment, CommentReply commentReply, List<? extends FeedItem> list);
}
