package com.quaralio.lite_android.ui.feed.feed_details

import androidx.lifecycle.viewModelScope
import app.animation.Result2 as Result
import app.feed.click.FeedItem
import com.quaralio.lite_android.data_source.FeedDetailsPageDataSource
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import kotlinx.coroutines.withContext

suspend fun initialLoad(viewModel: FeedDetailsViewModelImpl) {
    // Set false before any fetch; only the error path sets it back to true.
    viewModel.loadingFlag.value = false

    val feedEvent =
        when (val opts = viewModel.bootstrapOptions) {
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
        }

    // Published before the nomination check and the list setup below.
    viewModel.feedEvent.value = feedEvent

    // The nomination is published only when the interactor returns true.
    if (feedEvent is FeedEventNomination) {
        if (
            withContext(viewModel.defaultContext) {
                viewModel.isFirstShownNominationInteractor.submitNomination(feedEvent)
            }
        ) {
            viewModel.eventStates.nominationEvent.value = feedEvent
        }
    }

    // More than one attachment turns the screen into a list, and no initial page load is started
    // for it.
    if (feedEvent is FeedEventPost && feedEvent.parent.attachments.size > 1) {
        viewModel.eventStates.singleItem.value = false

        // The event comes first, then its attachments in order: three attachments give four items.
        val items = mutableListOf<FeedItem>()
        items.add(feedEvent)
        items.addAll(feedEvent.parent.attachments)
        viewModel.feedItems.value = items

        viewModel.pageDataSource = FeedDetailsPageDataSource(
            viewModel.viewModelScope,
            viewModel.exceptionHandler,
            viewModel.feedRepository,
            feedEvent.id,
            items,
        )
        // Each data source update replaces feedItems as a whole.
        viewModel.pageDataSourceOf().setUpdateListener { viewModel.feedItems.value = it }
    } else {
        viewModel.eventStates.singleItem.value = true
        // A single-item list holding only the event, also used as the data source's starting
        // items.
        viewModel.feedItems.value = listOf<FeedItem>(feedEvent)

        viewModel.pageDataSource = FeedDetailsPageDataSource(
            viewModel.viewModelScope,
            viewModel.exceptionHandler,
            viewModel.feedRepository,
            feedEvent.id,
            listOf<FeedItem>(feedEvent),
        )
        viewModel.pageDataSourceOf().setUpdateListener { viewModel.feedItems.value = it }
        // Only this branch registers a loading listener and calls loadInitial.
        viewModel.pageDataSourceOf().setLoadingListener(InitialLoadFlagListener)

        // Start loading the page data source.
        viewModel.pageDataSourceOf().loadInitial()
    }
}
