/*
 * Posts a single feed event to the view model's page data source when run.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.lite_android.io.model.feed.FeedEvent

class UploadPostPageDataUpdate(private val viewModel: FeedViewModel, private val event: FeedEvent) {
    suspend fun run(){
        viewModel.pageDataSource.postValue(event)
    }
}
