package com.quaralio.splash

import androidx.lifecycle.viewModelScope
import app.animation.Result2
import app.viewmodel.AuthViewModel2
import kotlinx.coroutines.runBlocking

// Blocks the caller until the authorization check completes; an error counts as not authorized.
fun AuthViewModel2.isLiteAuthorized(): Boolean {
    // Runs in viewModelScope's context, so that scope's Job is the parent of this blocking
    // coroutine.
    return runBlocking(viewModelScope.coroutineContext) {
        when (val accessState = authInteractor.isSignedIn()) {
            is Result2.Success -> accessState.data
            is Result2.Error -> false
        }
    }
}
