/*
 * Toggles a winner reaction's like: reads the current state, runs the interactor in the
 * background, then stores its result.
 */
package com.quaralio.lite_android.ui.surprise_day.winners_feed.actions

import app.ui.util.AppDispatchers
import app.dorvora.ChangeLikeStatusParams
import app.common.runInBackground as withBackgroundContext
import app.surprise.winners.item.WinnerReactionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.like(vm: WinnerReactionViewModel) {
    // Throws if no reaction state is loaded yet.
    val winnerReactionWrapper = vm.winnerReactionState.value
        ?: throw IllegalStateException()

    val params = ChangeLikeStatusParams(winnerReactionWrapper)

    withBackgroundContext {
        vm.changeLikeStatusInteractor.changeLikeStatus(params)
    }
        .also {
            // The result is assigned on the main dispatcher.
            withContext(AppDispatchers.mainDispatcher) {
                vm.winnerReactionState.value = it
            }
        }
}
