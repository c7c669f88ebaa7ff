package app.feed.usecase;

import app.feed.model.CreatedNominationItem;
import com.quaralio.lite_android.io.model.feed.FeedEvent;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FeedEventFlowProvider {
    Flow<Pair<CreatedNominationItem, FeedEvent>> feedEventFlow();

    /**
     * Suspends to build the flow, while feedEventFlow returns one directly; both pair a nomination
     * item with a feed event.
     */
    Object observeFeedEvents(CreatedNominationItem createdNominationItem, Continuation<? super Flow<? extends Pair<? extends CreatedNominationItem, ? extends FeedEvent>>> continuation);
}
