package app.feed.usecase;

import app.feed.model.UserLiked;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface FeedListProvider {
    /**
     * Suspending; the Object return is the list or the suspension marker.
     */
    Object getFeedList(long feedEventId, Continuation<? super List<UserLiked>> continuation);
}
