/*
 * Backs the delete-post dialog. onRetry sends the deletion of the held FeedEvent on the IO
 * dispatcher, then publishes that event's id through observeEntityId, which the dialog watches.
 * onCloseClicked sets the navigator's close event, which makes the dialog dismiss.
 */
package com.quaralio.lite_android.ui.feed.delete_edit.delete_post

import androidx.lifecycle.LiveData
import app.feed.usecase.PostPublisher
import app.feed.usecase.ReactionRemover
import app.ui.livedata.SingleLiveEvent
import app.feed.deletepost.FeedEventsViewModel
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventReaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePostViewModelImpl(
        private val feedEvent: FeedEvent,
        private val deletePostFromServerInteractor: PostPublisher,
    private val deleteReactionFromServerInteractor: ReactionRemover
) : FeedEventsViewModel() {

        private val deletedId = SingleLiveEvent<Long>()

        override fun observeEntityId(): LiveData<Long> = deletedId

    override fun onCloseClicked() {
        navigator.closeEvent.value = null
    }

    // Deletes the post or reaction on the server, then reports the deleted event's id.
    override fun onRetry() {
        launch {
            // Posts go to publishPost with the whole event, and reactions go to removeReaction
            // with their parent's id. Any other FeedEvent subtype returns without sending anything
            // or emitting an id.
            when (feedEvent) {
                is FeedEventPost -> withContext(Dispatchers.IO) { deletePostFromServerInteractor.publishPost(feedEvent) }
                is FeedEventReaction -> withContext(Dispatchers.IO) {
                    deleteReactionFromServerInteractor.removeReaction(feedEvent.parent.id)
                }
                else -> return@launch
            }

            // This only runs after the chosen call has returned normally, back on launch's context
            // outside the IO block. It reports the event's own id, even for a reaction.
            deletedId.setValue(feedEvent.id)
        }
    }
}
