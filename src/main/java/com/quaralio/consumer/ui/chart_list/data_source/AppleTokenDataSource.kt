/*
 * Fetches the Apple Music token from MainApi on the IO dispatcher, so the network call runs off
 * the caller's thread.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.net.api.MainApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppleTokenDataSource(private val consumerApi: MainApi) {
    suspend fun getAppleMusicToken() = withContext(Dispatchers.IO) {
        consumerApi.getAppleMusicToken()
    }
}
