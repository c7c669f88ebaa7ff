package app.feed.usecase;

import app.feed.comment.FeedComment;
import kotlin.coroutines.Continuation;

/**
 * Loads a single comment by id through a suspending call.
 */
public interface CommentFetcher {
    Object fetchComment(long commentId, Continuation<? super FeedComment> continuation);
}
