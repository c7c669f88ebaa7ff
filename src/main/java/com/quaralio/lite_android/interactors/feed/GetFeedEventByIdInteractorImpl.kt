/*
 * Wraps a repository refresh of one feed event in Result2: the refreshed event becomes Success,
 * and any Throwable thrown during the refresh becomes Error instead of propagating.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.io.model.feed.FeedEvent

import app.animation.Result2
import app.feed.usecase.FeedEventLoader
import app.remote.FeedRepository

class GetFeedEventByIdInteractorImpl(
    private val feedDataSource: FeedRepository
) : FeedEventLoader {
    override suspend fun fetchEvent(id: Long): Result2<FeedEvent> {
        return try {
            Result2.Success(
                feedDataSource.refreshEvent(id)
            )
        } catch (t: Throwable) {
            Result2.Error(t)
        }
    }
}
