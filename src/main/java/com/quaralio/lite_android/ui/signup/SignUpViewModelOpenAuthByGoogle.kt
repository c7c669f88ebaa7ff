/*
 * Starts a Google sign-in for the manager role off the calling context, then publishes the
 * returned data as the workspace's Google auth URL or shows the error. The signInJob field keeps
 * calls from overlapping, so a call made while a sign-in runs only waits for it.
 */
package com.quaralio.lite_android.ui.signup

import app.animation.Result2
import app.signin.AuthProvider.GoogleAuthProvider
import app.signup.flow.SignUpFlowViewModel
import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole
import kotlinx.coroutines.withContext

suspend fun SignUpFlowViewModel.openAuthByGoogle() {


        val job = signInJob
        // A null or finished job lets a new sign-in start, and it is stored so later callers can
        // join it.
        if (job == null || !job.isActive) {
            signInJob = launchThrowable(mutableSignInLoading) {
                val result =
                    withContext(defaultContext) {
                        authInteractor.signInWithGoogle(
                            GoogleSignInUserRole.MANAGER,
                            provider = GoogleAuthProvider.INSTANCE
                        )
                    }
                if (result is Result2.Success) {
                    workspaceAction.googleAuthUrl.value = result.data
                } else if (result is Result2.Error) {
                    showError(result.exception)
                }
            }
        } else
            // A sign-in is already running: wait for it to finish.
            job.join()
    }
