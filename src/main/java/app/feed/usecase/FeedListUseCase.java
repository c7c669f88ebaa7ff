/*
 * Supplies the list of users who liked a feed event by forwarding the event id to the repository's
 * getReplies suspend call. The constructor rejects a null repository, so the field is set before
 * any call.
 */
package app.feed.usecase;

import app.feed.model.UserLiked;
import app.remote.FeedRepository;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class FeedListUseCase implements FeedListProvider {
    public final FeedRepository feedDataSource;

    public FeedListUseCase(FeedRepository feedDataSource) {
        Intrinsics.checkNotNullParameter(feedDataSource, "feedDataSource");
        this.feedDataSource = feedDataSource;
    }

    @Override
    public Object getFeedList(long feedEventId, Continuation<? super List<UserLiked>> continuation) {
        return feedDataSource.getReplies(feedEventId, continuation);
    }
}
