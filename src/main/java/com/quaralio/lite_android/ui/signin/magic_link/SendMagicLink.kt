/*
 * Fetches the account status for an email off the main context. Success fires
 * entryProvider.sentEvent with a null value, failure shows the error, and loading stays on
 * meanwhile.
 */
package com.quaralio.lite_android.ui.signin.magic_link

import app.animation.Result2
import app.signin.nav.SignUpEntryViewModel
import kotlinx.coroutines.withContext

fun SignUpEntryViewModel.sendMagicLink(email: String) {
    launchJob {
        loadingLiveData.value = true
        when (val accountStatusResult = withContext(defaultContext) {
            authInteractor.fetchAccountStatus(email)
        }) {
            is Result2.Success -> {
                entryProvider.sentEvent.value = null
            }
            is Result2.Error -> {
                showError(accountStatusResult.exception)
            }
        }
        loadingLiveData.value = false
    }
}
