package app.velretia

import androidx.lifecycle.LiveData
import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks

/**
 * isChestOpen and hasPendingStreak are synchronous reads. Every other method besides the LiveData
 * getters suspends.
 */
interface VelreTiaStore {

    suspend fun syncStreaks()

    suspend fun refreshStreaks()

    fun isChestOpen(): Boolean

    fun hasPendingStreak(): Boolean

    /**
     * The sync and refresh calls complete with Unit, so observers read streak data from these
     * LiveData streams.
     */
    fun getStreaks(): LiveData<List<StickerStreaks>>

    fun getStreakHistory(): LiveData<List<StickerStreaks>>

    /**
     * Completes with a StickerStreaks value, so callers should use the returned streak.
     */
    suspend fun applyPrize(streak: StickerStreaks, prizeInstance: PrizeInstance): StickerStreaks

    suspend fun claimDailyReward()

    suspend fun resetChest()
}
