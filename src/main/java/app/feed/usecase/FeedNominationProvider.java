package app.feed.usecase;

import app.feed.model.UserLiked;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface FeedNominationProvider {
    /**
     * Keyed by feed event id; returns a list of UserLiked.
     */
    Object getFeedNominations(long feedEventId, Continuation<? super List<UserLiked>> continuation);
}
