package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Publishes a feed event post; completes with Unit and carries no result.
 */
public interface PostPublisher {
    Object publishPost(FeedEventPost feedEventPost, Continuation<? super Unit> continuation);
}
