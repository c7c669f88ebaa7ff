/*
 * Resolves the feed event to show, either by fetching it by id or by taking the given model, and
 * publishes it. It then builds the page data source. A post with more than one attachment gets a
 * fixed list of the post followed by its attachments, and no paged load starts. Any other event
 * starts as a one-item list, and loadInitial fetches the rest. In both cases the data source's
 * updates are written back into feedItems.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import androidx.lifecycle.viewModelScope
import app.animation.Result2 as Result
import app.feed.click.FeedItem
import com.quaralio.lite_android.data_source.FeedDetailsPageDataSource
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import kotlinx.coroutines.withContext

suspend fun initialLoad(viewModel: FeedDetailsViewModelImpl) {
    // Cleared first; only the fetch-error and missing-event paths set it back to true, which also
    // keeps StateCombiningObserver's result false.
    viewModel.loadingFlag.value = false

    val feedEvent =
        when (val opts = viewModel.feedDetailsBootstrapOptions) {
            is FeedDetailsBootstrapOptions.EventId -> {
                // Load the event by id; on failure show the error and stop.
                when (val event = withContext(viewModel.defaultContext) {
                    viewModel.getFeedEventByIdInteractor.fetchEvent(opts.feedEventId)
                }) {
                    is Result.Success -> event.data
                    is Result.Error -> {
                        viewModel.loadingFlag.value = true
                        viewModel.showError(event.exception)
                        return
                    }
                }
            }
            is FeedDetailsBootstrapOptions.EventModel -> opts.feedEvent
        } ?: run {
            // No such event: the error state shows, with its retry.
            viewModel.loadingFlag.value = true
            return
        }

    viewModel.feedEvent.value = feedEvent

    // The nomination is published only when the interactor returns true.
    if (feedEvent is FeedEventNomination) {
        if (
            withContext(viewModel.defaultContext) {
                viewModel.isFirstShownNomination.submitNomination(feedEvent)
            }
        ) {
            viewModel.navigator.feedEventSelected.value = feedEvent
        }
    }

    // Example: a post with three attachments yields four items, with the event first, and
    // loadInitial is never called.
    if (feedEvent is FeedEventPost && feedEvent.parent.attachments.size > 1) {
        viewModel.navigator.loadingEvent.value = false

        val items = mutableListOf<FeedItem>()
        items.add(feedEvent)
        items.addAll(feedEvent.parent.attachments)
        viewModel.feedItems.value = items

        // Seeded with the same items, so later updates start from this list.
        viewModel.feedDetailsPageDataSource = FeedDetailsPageDataSource(
            viewModel.viewModelScope,
            viewModel.exceptionHandler,
            viewModel.feedDataSource,
            feedEvent.id,
            items,
        )
        // Each list the data source reports replaces feedItems as a whole.
        viewModel.feedDetailsPageDataSource.setUpdateListener { viewModel.feedItems.value = it }
    } else {
        // The one-item list shows the event alone until loadInitial reports more items.
        viewModel.navigator.loadingEvent.value = true
        viewModel.feedItems.value = listOf<FeedItem>(feedEvent)

        viewModel.feedDetailsPageDataSource = FeedDetailsPageDataSource(
            viewModel.viewModelScope,
            viewModel.exceptionHandler,
            viewModel.feedDataSource,
            feedEvent.id,
            listOf<FeedItem>(feedEvent),
        )
        viewModel.feedDetailsPageDataSource.setUpdateListener { viewModel.feedItems.value = it }
        // This listener ignores loading changes, so nothing here clears loadingEvent.
        viewModel.feedDetailsPageDataSource.setLoadingListener(InitialLoadFlagListener)

        // Start loading the page data source.
        viewModel.feedDetailsPageDataSource.loadInitial()
    }
}
