package app.dorvora

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction

/**
 * Completes with the WinnerReaction itself, not wrapped in a Result.
 */
interface WinnerReactionSource {
    suspend fun changeLikeStatus(
            params: ChangeLikeStatusParams
    ): WinnerReaction
}
