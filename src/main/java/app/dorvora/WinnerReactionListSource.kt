package app.dorvora

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction

/**
 * Completes with the reaction list itself, not wrapped in a Result.
 */
interface WinnerReactionListSource {
    suspend fun fetchWinnerReactions(): List<WinnerReaction>
}
