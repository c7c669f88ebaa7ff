package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.PrizeRate;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Loads the prize rate list in a suspending call.
 */
public interface PrizeRateListSource {
    Object loadPrizeRateList(Continuation<? super List<PrizeRate>> continuation);
}
