/*
 * Implements StickerRepository over StreakApi and SurprisePreferences: swapping stickers for a
 * streak, fetching affordable swap options, and turning a Result2 of options into prize groups.
 * Every call runs its work inside runOnMain.
 */
package com.quaralio.consumer.ui.swap_streak

import app.common.runOnMain
import app.feature.common.Result2
import app.model.request.SwapStreakRequestBody
import app.net.api.StreakApi
import app.prefs2.SurprisePreferences
import app.stickers.swap.StickerRepository
import app.video.surprise.send.PrizeGroup
import app.prize.options.PrizeOption
import com.quaralio.consumer.io.response.TreasureChestStreak

class SwapStickerInteractorImpl(
    private val service: StreakApi,
    private val preferenceProvider: SurprisePreferences
) : StickerRepository {
    /**
     * The user id is read from preferences on each call; quantity goes in the request body.
     */
    override suspend fun fetchTreasureChestStreak(giftedItemId: Int, quantity: Int): TreasureChestStreak =
        runOnMain {
            service.swapStickersStreak(
                preferenceProvider.getUserId(),
                giftedItemId,
                SwapStreakRequestBody(quantity)
            )
        }

    // Keeps only options with a sticker whose price fits the streak cost
    override suspend fun fetchStickerCategories(streakCost: Float): List<PrizeOption> = runOnMain {
        // The price check is inclusive: with streakCost 20, a price of 20 is kept and 20.5 is
        // dropped.
        service.getSwapOptions(500, "chosen", streakCost).filter {
            it.sticker != null }.filter { it.sticker!!.price <= streakCost }
    }

    override suspend fun mapStickers(result: Result2<List<PrizeOption>>) = runOnMain {
        // Any non-success result gives an empty list, without the "All" group.
        when (result) {
            is Result2.Success -> {
                result.data.asSequence().filter {
                    it.sticker?.prize != null }.map {
                    // Options whose sticker has no prize are skipped, and distinct merges equal
                    // categories into one group.
                    it.sticker!!.prize.category }.distinct().mapIndexed { _, prizeCategory ->
                    PrizeGroup(
                        prizeCategory.id,
                        prizeCategory.name ?: "",
                        false
                    )
                }.toMutableList().apply {
                    // The "All" group always comes first and starts selected
                    add(0, PrizeGroup(65921, "All", true))
                }
            }
            else -> emptyList()
        }
    }
}
