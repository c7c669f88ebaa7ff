package com.quaralio.splash

import androidx.lifecycle.viewModelScope
import app.animation.Result2
import app.viewmodel.AuthViewModel2
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor

// Blocks the caller until the authorization check completes; an error counts as not authorized.
fun AuthViewModel2.isLiteAuthorized(): Boolean {
    // Runs in viewModelScope's context without its dispatcher, so that scope's Job is the parent
    // of this blocking coroutine and resumption stays on runBlocking's own event loop.
    return runBlocking(viewModelScope.coroutineContext.minusKey(ContinuationInterceptor)) {
        when (val accessState = authInteractor.isSignedIn()) {
            is Result2.Success -> accessState.data
            is Result2.Error -> false
        }
    }
}
