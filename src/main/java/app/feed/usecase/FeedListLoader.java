/*
 * Supplies the UserLiked list for an event id by passing the id and continuation to the
 * repository's getComments. Whatever that call yields is returned, including the coroutine
 * suspension marker.
 */
package app.feed.usecase;

import app.feed.model.UserLiked;
import app.remote.FeedRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedListLoader implements FeedNominationProvider {
    public final FeedRepository feedDataSource;

    public FeedListLoader(FeedRepository feedRepository) {
        Intrinsics.checkNotNullParameter(feedRepository, "feedDataSource");
        this.feedDataSource = feedRepository;
    }

    @Override
    public Object getFeedNominations(long eventId, Continuation<? super List<UserLiked>> continuation) {
        return this.feedDataSource.getComments(eventId, continuation);
    }
}
