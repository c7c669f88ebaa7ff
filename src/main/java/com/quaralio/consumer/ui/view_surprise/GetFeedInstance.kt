/*
 * Loads the feed instance for the view model's feedInstanceId from its data source and routes the
 * outcome: success data goes to the feedInstance live data, and a failure's message goes to
 * postErrorMessage.
 */
package com.quaralio.consumer.ui.view_surprise

import androidx.lifecycle.MutableLiveData
import app.common.createResult
import app.feature.common.Result2
import app.surprise2.SurpriseViewModel
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.utils.postErrorMessage

suspend fun SurpriseViewModel.getFeedInstance() {
    createResult {
        dataSource.getFeedInstanceById(feedInstanceId)
    }.apply {
        when (this) {
            is Result2.Success -> (feedInstance as MutableLiveData<FeedInstance>).postValue(data)
            is Result2.Failure -> postErrorMessage(message)
        }
    }
}
