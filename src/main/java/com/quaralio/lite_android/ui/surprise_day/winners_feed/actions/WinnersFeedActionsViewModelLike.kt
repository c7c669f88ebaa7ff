package com.quaralio.lite_android.ui.surprise_day.winners_feed.actions

import app.ui.util.AppDispatchers
import app.dorvora.ChangeLikeStatusParams
import com.quaralio.lite_android.withBackgroundContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.like(vm: WinnersFeedActionsViewModel) {
    // Calling like before a reaction has been loaded throws.
    val winnerReactionWrapper = vm.winnerReactionLiveData.value
        ?: throw IllegalStateException()

    val params = ChangeLikeStatusParams(winnerReactionWrapper)

    withBackgroundContext {
        vm.changeLikeStatusInteractor.changeLikeStatus(params)
    }
        .also {
            // LiveData.value may only be set on the main thread, so the result is handed back
            // there.
            withContext(AppDispatchers.mainDispatcher) {
                vm.winnerReactionLiveData.value = it
            }
        }
}
