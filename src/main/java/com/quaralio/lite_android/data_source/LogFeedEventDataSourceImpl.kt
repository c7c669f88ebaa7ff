/*
 * Records that a feed event was viewed at a given timestamp, and returns success or failure as
 * Result2 instead of throwing.
 */
package com.quaralio.lite_android.data_source

import api.request.LogFeedEventBody
import app.animation.Result2
import app.network.api.FeedApi
import app.remote.ReadStatusRepository

class LogFeedEventDataSourceImpl(private val feedApi: FeedApi): ReadStatusRepository {
    override suspend fun updateStatus(eventId: Long, timestamp: Long): Result2<Unit> {
        // Any Throwable from the request is caught and returned as Result2.Error.
        return try {
            feedApi.recordEventView(eventId, LogFeedEventBody(timestamp))
            Result2.Success(Unit)
        }catch (e: Throwable) {
            Result2.Error(e)
        }
    }
}
