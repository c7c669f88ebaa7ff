/*
 * Suspends the caller while fcmInteractor.clearSession runs on the IO dispatcher, which keeps that
 * call off the caller's thread.
 */
package com.quaralio.lite_android.ui.auth

import app.notification.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.registerFcmToken(viewModel: AuthViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.fcmInteractor.clearSession()
    }
}
