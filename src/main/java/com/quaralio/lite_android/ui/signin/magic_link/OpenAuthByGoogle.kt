/*
 * Requests a Google sign-in for the employee role off the default context, then puts the returned
 * URL on the flow provider's googleAuthUrl or hands the error to showError.
 */
package com.quaralio.lite_android.ui.signin.magic_link

import app.animation.Result2
import app.signin.AuthProvider
import app.signin.nav.SignInLinkViewModel2
import app.ui.livedata.SingleLiveEvent
import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole
import kotlinx.coroutines.withContext

internal suspend fun SignInLinkViewModel2.openAuthByGoogle() {
    // A null or finished job lets a new one start; an active job is joined below instead.
    if (signUpJob?.isActive != true) {
        signUpJob = launchThrowable(mutableSignInLoading) {
            when (val result = withContext(defaultContext) {
                authInteractor.signInWithGoogle(
                    GoogleSignInUserRole.EMPLOYEE,
                    AuthProvider.GoogleAuthProvider.INSTANCE
                )
            }) {
                is Result2.Success -> {
                    flowProvider.googleAuthUrl.value = result.data
                }
                is Result2.Error -> {
                    showError(result.exception)
                }
            }
        }
    } else {
        // A sign-in is already running: wait for it to finish.
        signUpJob!!.join()
    }
}
