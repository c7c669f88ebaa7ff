package app.stickers.swap;

import com.quaralio.consumer.io.response.TreasureChestStreak;

import app.feature.common.Result2;
import app.video.surprise.send.PrizeGroup;
import app.prize.options.PrizeOption;

import java.util.List;

import s1.p.Continuation;

/**
 * The methods are suspending: each takes a Continuation and returns Object. That Object may be a
 * suspension marker rather than the result, which then arrives through the continuation.
 */
public interface StickerRepository {

    // Define the function with a suspending (coroutine) behavior
    Object fetchStickerCategories(
            float userLatitude,
            Continuation<? super List<PrizeOption>> continuation
    );

    // Define a suspending function to fetch treasure chest streak
    Object fetchTreasureChestStreak(
            int fromDate,
            int toDate,
            Continuation<? super TreasureChestStreak> continuation
    );

    // Define a suspending function to map stickers
    Object mapStickers(
            Result2<? extends List<PrizeOption>> input,
            Continuation<? super List<PrizeGroup>> continuation
    );

}
