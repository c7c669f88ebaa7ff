/*
 * Collects pairs of created nomination item and feed event from a flow and hands each pair to the
 * view model.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.CreatedNominationItem
import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlinx.coroutines.flow.FlowCollector

class UploadPostFlowCollector(private val viewModel: FeedViewModel) : FlowCollector<Pair<CreatedNominationItem,FeedEvent>> {

    override suspend fun emit(value: Pair<CreatedNominationItem,FeedEvent>) {
        // The order is swapped relative to the pair: the event comes first, then the nomination
        // item.
        viewModel.updateCreatePostItem(value.second,value.first)
    }


}
