/*
 * Declares the sign-up start step that yields SignUpParams, plus a shared exception for users
 * whose sign-up is over.
 */
package com.quaralio.lite_android.interactors.signup

import app.signup.SignUpParams
import app.animation.Result2

interface SignUpFlowStartInteractor {
    object SignUpFinished : RuntimeException("Sign up for this user is finished or shouldn't be even started")

    suspend fun startFlow(): Result2<SignUpParams>
}
