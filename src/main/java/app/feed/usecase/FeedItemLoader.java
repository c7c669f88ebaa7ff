package app.feed.usecase;

import app.feed.model.CreatedNominationItem;
import app.feed.model.EntityBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface FeedItemLoader {
    /**
     * Besides the EntityBase result, implementations may report Integer values through the
     * callback.
     */
    Object loadFeedItem(CreatedNominationItem createdNominationItem, Function1<? super Integer, Unit> callback, Continuation<? super EntityBase> continuation);
}
