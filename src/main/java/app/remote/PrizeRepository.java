package app.remote;

import com.quaralio.lite_android.io.model.feed.PrizeRate;
import com.quaralio.lite_android.io.model.feed.PrizeRateState;

import java.util.List;

import s1.m;
import s1.p.c;

/**
 * Prize rates. cachedRates is the only call that returns directly, with no continuation.
 */
public interface PrizeRepository {
    List<PrizeRate> cachedRates();

    Object fetchRates(c<? super List<PrizeRate>> continuation);

    Object isEnabled(c<? super Boolean> continuation);

    Object resetRates(c<? super m> continuation);

    /**
     * The rating is a float.
     */
    Object updateRate(PrizeRate prizeRate, float rating, c<? super m> continuation);

    Object updateState(PrizeRate prizeRate, PrizeRateState prizeRateState, c<? super m> continuation);
}
