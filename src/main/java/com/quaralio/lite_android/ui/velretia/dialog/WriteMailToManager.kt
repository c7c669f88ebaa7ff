/*
 * Takes the first profile from the view model's profile stream, fetches manager info for that
 * profile's team, and publishes the manager's e-mail to the navigator's message event.
 */
package com.quaralio.lite_android.ui.velretia.dialog

import app.velretia.dialog.ManagerInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take

internal class WriteMailToManager(private val viewModel: ManagerInfoViewModel) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // Only the first emitted profile is used; a missing profile leaves the e-mail untouched
        viewModel.getMyProfileInteractor.observeProfile().take(1).collect { profile ->
            if (profile == null) return@collect

            val manager = viewModel.getManagerInfoInteractor.fetchPrizeStatus(profile.teamId)
            // A null e-mail is sent as an empty string, so the event still fires whenever a
            // profile exists.
            viewModel.navigator.messageEvent.setValue(manager.email.orEmpty())
        }
    }
}
