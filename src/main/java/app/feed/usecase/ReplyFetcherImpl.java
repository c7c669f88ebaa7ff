/*
 * Loads one CommentReply by id by delegating to the repository's getReaction with the same id and
 * continuation. Its result or suspension marker is returned unchanged.
 */
package app.feed.usecase;

import app.feed.comment.CommentReply;
import app.remote.FeedRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyFetcherImpl implements ReplyFetcher {
    public final FeedRepository feedDataSource;

    public ReplyFetcherImpl(FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedDataSource");
        this.feedDataSource = feedRepository;
    }

    @Override
    public Object fetchReply(long replyId, Continuation<? super CommentReply> continuation) {
        return this.feedDataSource.getReaction(replyId, continuation);
    }
}
