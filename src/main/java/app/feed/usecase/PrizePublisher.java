package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.PrizeRate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Publishes a prize rate; completes with Unit and carries no result.
 */
public interface PrizePublisher {
    Object publishPost(PrizeRate prizeRate, Continuation<? super Unit> continuation);
}
