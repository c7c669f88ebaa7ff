/*
 * Starts three independent coroutines on the view model's background context, each calling one
 * interactor's cache method. They run at the same time in the receiver scope, and this function
 * returns without waiting for them.
 */
package com.quaralio.lite_android.ui.auth

import app.animation.Result2
import app.logd
import app.notification.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.loadAuthUserCache(
    viewModel: AuthViewModel
) {
    launch(viewModel.backgroundContext) {
        // A failure is caught and only logged, so one interactor's exception does not propagate to
        // the scope or cancel the sibling coroutines.
        when (val result = runCatching { viewModel.nominationPreloadInteractor.clearTeamSelection() }.fold(
            onSuccess = { Result2.Success(it) },
            onFailure = { Result2.Error(it) }
        )) {
            is Result2.Error -> logd("Error happened while trying to fill team members and habits cache: ${result.exception}")
            else -> Unit
        }
    }
    // The else branch ignores success values, so only a Result2.Error produces a log line, with
    // its exception written into the message.
    launch(viewModel.backgroundContext) {
        when (val result = runCatching { viewModel.recentNominationsInteractor.clearItemCache() }.fold(
            onSuccess = { Result2.Success(it) },
            onFailure = { Result2.Error(it) }
        )) {
            is Result2.Error -> logd("Error happened while trying to fill recent nominations cache: ${result.exception}")
            else -> Unit
        }
    }
    launch(viewModel.backgroundContext) {
        when (val result = runCatching { viewModel.recentWinnersInteractor.clearHistoryCache() }.fold(
            onSuccess = { Result2.Success(it) },
            onFailure = { Result2.Error(it) }
        )) {
            is Result2.Error -> logd("Error happened while trying to fill recent winners cache: ${result.exception}")
            else -> Unit
        }
    }
}
