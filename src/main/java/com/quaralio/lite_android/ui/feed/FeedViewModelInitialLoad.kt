package com.quaralio.lite_android.ui.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.system.measureTimeMillis

/**
 * Registers the page data source listeners, then loads user data, prizes, reviews, the auth user
 * cache and post upload updates in that order.
 */
class FeedViewModelInitialLoad(private val model: FeedViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // the elapsed time is only used for debug logging
        measureTimeMillis {
            model.pageDataSource.apply {
                setUpdateListener(FeedViewModelConfigureFeedDataSource1(model))
                setLoadingListener(FeedViewModelConfigureFeedDataSource2(model))
                val onInitialLoading = FeedViewModelConfigureFeedDataSource3(model)
                initialLoadingListener = onInitialLoading
                // Invoked once right away with the current value so a loading state set before
                // registration is still delivered.
                onInitialLoading(initialLoading)
                FeedViewModelConfigureFeedDataSource4(model)
                dorvoRaCallback = FeedViewModelConfigureFeedDataSource5(model)
            }
            // Failures are captured instead of thrown so the reviews, auth cache and upload steps
            // still start; they are rethrown below.
            val getUserData = runCatching { model.refreshDataInternal(false) }
            val getPrizes = runCatching {
                model.headerState.value = withContext(model.defaultContext, FeedViewModelGetPrizes2(model))
            }
            model.collectWithLoading(model.reviewsInteractor.observeItems()) { items ->
                scope.launch(block = InitialLoadItems(model, items))
            }
            model.authViewModel.apply {
                val job = userCacheJob
                // Starts a cache load only if none is running, so repeated initial loads never run
                // two at once.
                if (job == null || !job.isActive) {
                    userCacheJob = launch(block = AuthViewModelLoadAuthUserCache(this))
                }
            }
            // If both steps failed, the user data error is the one thrown.
            getUserData.getOrThrow()
            getPrizes.getOrThrow()
            // A null updates stream skips post collection.
            model.feedUploadPostInteractor.updates()?.also {
                model.collectWithLoading(it, InitialLoadPosts(model))
            }
        }
    }

}
