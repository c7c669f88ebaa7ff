package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import kotlin.coroutines.Continuation;

/**
 * Submits a nomination and reports the boolean outcome through the continuation.
 */
public interface NominationSubmitter {
    Object submitNomination(FeedEventNomination feedEventNomination, Continuation<? super Boolean> continuation);
}
