package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.PrizeRate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PrizeRateUpdater {
    Object savePrizeRate(PrizeRate prizeRate, Continuation<? super Unit> continuation);

    /**
     * Takes the new probability as a separate float rather than reading it from prizeRate.
     */
    Object updatePrizeRateProbability(PrizeRate prizeRate, float value, Continuation<? super Unit> continuation);
}
