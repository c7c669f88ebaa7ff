/*
 * Deletes a created reaction through the view model's reaction interactor when run from a
 * coroutine.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.CreatedNominationItem
import app.feed.model.CreatedReaction
import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedEvent

class UploadPostDeleteReactionLambda(private val item: FeedItem, private val viewModel: FeedViewModel, private val list: ArrayList<Pair<CreatedNominationItem,FeedEvent>>) {
    suspend fun run(){
        // The item must be a CreatedReaction, or the cast throws ClassCastException.
        viewModel.createReactionInteractor.deleteItem(item as CreatedReaction)
    }
}
