package app.dorvora;

import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox;

import app.sticker.response.StickerStreaksResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Completes with a StickerStreaksResponse rather than a Result.
 */
public interface SurpriseBoxOpener {

    @Nullable
    Object openSurpriseBox(
            @NotNull SurpriseBox surpriseBox,
            @NotNull Continuation<? super StickerStreaksResponse> continuation
    );
}
