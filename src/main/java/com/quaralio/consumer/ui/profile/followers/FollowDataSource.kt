/*
 * Moves the follow-user API call onto the IO dispatcher so callers can suspend on it from the main
 * thread.
 */
package com.quaralio.consumer.ui.profile.followers

import app.net.api.MainApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowDataSource(val consumerApiService: MainApi) {

    suspend fun followUser(userId: Int) = withContext(Dispatchers.IO) {
        consumerApiService.followUser(userId)
    }
}
