package app.velretia;

import androidx.lifecycle.LiveData;

import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance;
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * isChestOpen and hasPendingStreak are synchronous reads. Every other method besides the LiveData
 * getters suspends.
 */
public interface VelreTiaStore {

    @Nullable
    Object syncStreaks(
            @NotNull Continuation<? super Unit> cnt
    );

    @Nullable
    Object refreshStreaks(
            @NotNull Continuation<? super Unit> cnt
    );

    boolean isChestOpen();

    boolean hasPendingStreak();

    /**
     * The sync and refresh calls complete with Unit, so observers read streak data from these
     * LiveData streams.
     */
    @NotNull
    LiveData<List<StickerStreaks>> getStreaks();

    @NotNull
    LiveData<List<StickerStreaks>> getStreakHistory();

    /**
     * Completes with a StickerStreaks value, so callers should use the returned streak.
     */
    @Nullable
    Object applyPrize(
            @NotNull StickerStreaks streak,
            @NotNull PrizeInstance prizeInstance,
            @NotNull Continuation<? super StickerStreaks> cnt
    );

    @Nullable
    Object claimDailyReward(
            @NotNull Continuation<? super Unit> cnt
    );

    @Nullable
    Object resetChest(
            @NotNull Continuation<? super Unit> cnt
    );
}
