/*
 * Loads one FeedComment by id by delegating to the repository's getPost with the same id and
 * continuation. The result or suspension marker is returned as the repository gives it.
 */
package app.feed.usecase;

import app.feed.comment.FeedComment;
import app.remote.FeedRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CommentFetcherImpl implements CommentFetcher {
    public final FeedRepository feedDataSource;

    public CommentFetcherImpl(FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedDataSource");
        this.feedDataSource = feedRepository;
    }

    @Override
    public Object fetchComment(long commentId, Continuation<? super FeedComment> continuation) {
        return this.feedDataSource.getPost(commentId, continuation);
    }
}
