package app.feed.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A feed that can be refreshed or paged. Both calls suspend until they finish.
 */
public interface FeedSource extends FeedStateSource {

  Object refreshFeed(int count, Continuation<? super Unit> continuation);

  Object loadMoreFeed(int count, Continuation<? super Unit> continuation);
}
