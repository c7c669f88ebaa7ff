/*
 * Fetches the user named by userId on defaultContext through the view model's event source; on a
 * Result.Error it shows the exception and sets isLoading true only while no profile state exists.
 */
package com.quaralio.lite_android.ui.profile.user_profile

import app.animation.Result2 as Result
import kotlinx.coroutines.withContext

internal suspend fun UserProfileViewModel.loadUser() {
    isLoading.value = false

    val loadResult = withContext(
        defaultContext
    ) {
        getOtherUserDataInteractor.fetchEvent(userId)
    }

    if (loadResult is Result.Error) {
        showError(loadResult.exception)

        if (userProfileState.value == null) {
            isLoading.value = true
        }
    }
}
