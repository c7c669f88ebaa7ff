/*
 * Loads comments for a feed event by passing the event id and an optional paging cursor, lastId,
 * straight to the repository's getReactions suspend call. The result or any error comes back
 * unchanged through the given continuation.
 */
package app.feed.usecase;

import app.feed.comment.CommentReply;
import app.remote.FeedRepository;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FeedCommentUseCase implements FeedCommentProvider {
    public final FeedRepository feedDataSource;

    public FeedCommentUseCase(FeedRepository feedDataSource) {
        Intrinsics.checkNotNullParameter(feedDataSource, "feedDataSource");
        this.feedDataSource = feedDataSource;
    }

    @Override
    public Object getFeedComments(long feedEventId, Long lastId, Continuation<? super List<CommentReply>> continuation) {
        return feedDataSource.getReactions(feedEventId, lastId, continuation);
    }
}
