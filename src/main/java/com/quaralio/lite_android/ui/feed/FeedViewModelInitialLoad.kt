/*
 * Performs the feed's first load: it attaches listeners and a timer callback to the page data
 * source, then fetches user data and prizes. It starts observing reviews and the auth cache sync,
 * and rethrows any fetch failure before subscribing to post-upload events.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.ui.auth.syncAuthData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.measureTimeMillis

class FeedViewModelInitialLoad(private val model: FeedViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // the elapsed time is only used for debug logging
        measureTimeMillis {
            model.pageDataSource.apply {
                setUpdateListener(FeedItemsUpdateListener(model))
                setLoadingListener(FeedLoadingListener(model))
                val onInitialLoading = FeedInitialLoadingListener(model)
                initialLoadingListener = onInitialLoading
                // Invokes the new listener once with the current initialLoading value, so the
                // present state is applied without waiting for a change.
                onInitialLoading(initialLoading)
                dorvoRaCallback = DorvoRaTimerCallback(model)
            }
            // Both fetches are wrapped so a failure is held rather than thrown, letting the review
            // collection and auth sync below start anyway.
            val getUserData = runCatching { model.refreshDataInternal(false) }
            val getPrizes = runCatching {
                model.headerState.value = withContext(model.defaultContext) { model.getPrizes() }
            }
            model.collect(model.reviewsInteractor.observeItems()) { items ->
                scope.launch { model.navigator.candidateItems.value = items }
            }
            model.authViewModel.apply {
                val job = userCacheJob
                // Starts a new sync only when no job exists or the previous one is no longer
                // active.
                if (job == null || !job.isActive) {
                    userCacheJob = launch { syncAuthData(this@apply) }
                }
            }
            // A user-data failure is rethrown first, and either failure skips the upload-event
            // subscription below.
            getUserData.getOrThrow()
            getPrizes.getOrThrow()
            model.feedUploadPostInteractor.feedEventFlow()?.also {
                model.collect(it) { pair -> model.checkCreatePostUpdates(pair) }
            }
        }
    }

}
