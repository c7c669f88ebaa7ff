/*
 * Saves a created post by passing it to the post interactor's saveReaction, switching to the IO
 * dispatcher for the call.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.model.CreatedNominationItem
import app.feed.model.CreatedPost
import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadPostSavePostLambda (private val item: FeedItem, private val viewModel: FeedViewModel, private val list: ArrayList<Pair<CreatedNominationItem,FeedEvent>>
){
    suspend fun run(){
        withContext(Dispatchers.IO) {
            // The cast requires a CreatedPost, and run resumes on the caller's context once the
            // save finishes.
            viewModel.createPostInteractor.saveReaction(item as CreatedPost)
        }
    }
}
