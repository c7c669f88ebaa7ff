package app.feed.usecase;

import app.feed.comment.CommentReply;
import kotlin.coroutines.Continuation;

/**
 * Loads a single reply by id through a suspending call.
 */
public interface ReplyFetcher {
    Object fetchReply(long replyId, Continuation<? super CommentReply> continuation);
}
