package app.stickers.swap

import app.feature.common.Result2
import app.prize.options.PrizeOption
import app.video.surprise.send.PrizeGroup
import com.quaralio.consumer.io.response.TreasureChestStreak

/**
 * The methods are suspending.
 */
interface StickerRepository {

    // Define the function with a suspending (coroutine) behavior
    suspend fun fetchStickerCategories(streakCost: Float): List<PrizeOption>

    // Define a suspending function to fetch treasure chest streak
    suspend fun fetchTreasureChestStreak(streakId: Int, stickerId: Int): TreasureChestStreak

    // Define a suspending function to map stickers
    suspend fun mapStickers(result: Result2<List<PrizeOption>>): List<PrizeGroup>

}
