package app.dorvora

import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox

import app.sticker.response.StickerStreaksResponse

/**
 * Completes with a StickerStreaksResponse rather than a Result.
 */
interface SurpriseBoxOpener {

    suspend fun openSurpriseBox(
            surpriseBox: SurpriseBox
    ): StickerStreaksResponse
}
