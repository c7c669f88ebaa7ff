package app.feed.usecase;

import com.quaralio.lite_android.io.model.feed.PrizeRateIcon;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Loads the list of prize rate icons in a suspending call.
 */
public interface PrizeIconSource {
    Object loadPrizeIcons(Continuation<? super List<PrizeRateIcon>> continuation);
}
