/*
 * Reports an action id through the view model's moderation interactor, then sets the loading flag
 * from the result and posts the message on failure.
 */
package com.quaralio.consumer.ui.video.share

import app.feature.common.Result2
import app.moderation2.ModerationViewModel
import com.quaralio.consumer.utils.postErrorMessage

suspend fun reportVideoAction(viewModel: ModerationViewModel, actionId: Int) = viewModel.moderationInteractor.report(actionId).let {
    if (it is Result2.Success) {
        viewModel.loading.value = true
    } else if (it is Result2.Failure) {
        viewModel.postErrorMessage(it.message)
        viewModel.loading.value = false
    }
}
