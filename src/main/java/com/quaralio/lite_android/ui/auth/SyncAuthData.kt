package com.quaralio.lite_android.ui.auth

import app.notification.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the server profile on the IO dispatcher.
 */
suspend fun CoroutineScope.syncAuthData(viewModel: AuthViewModel) {
    withContext(Dispatchers.IO) {
        // Exceptions from fetch are not caught here and propagate to the caller.
        viewModel.getServerProfileInteractor.fetch()
    }
}
