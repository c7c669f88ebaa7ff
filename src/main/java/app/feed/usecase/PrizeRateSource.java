package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.PrizeRate;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Loads the available prize rates in a suspending call.
 */
public interface PrizeRateSource {
    Object loadPrizeRates(Continuation<? super List<PrizeRate>> continuation);
}
