/*
 * Relays feed UI actions to observers through LiveData streams and reports how long feed events
 * were watched. Click, open, comment-selection and retry calls push values into private streams,
 * and each stream is exposed through a matching observe method. The feed-event, event-id and retry
 * streams are SingleLiveEvent instances, while the two comment streams are MutableLiveData.
 * trackAnalytics runs on the IO dispatcher, passes the watch duration to the reaction toggler and
 * logs any error result.
 */
package com.quaralio.lite_android.ui.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.event.FeedAnalyticItem
import app.animation.Result2
import app.feed.usecase.ReactionToggler
import app.ui.livedata.SingleLiveEvent
import app.logd
import app.setLiveValue
import feed.navigation.FeedEventsViewModel
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventPrize
import com.quaralio.lite_android.io.model.feed.FeedEventReaction
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedSharedViewModelImpl constructor(
    private val logFeedEventInteractor: ReactionToggler
) : FeedEventsViewModel() {

    private val feedEvent = SingleLiveEvent<FeedEvent>()
    private val primaryCommentItems = MutableLiveData<CommentItem>()
    private val secondaryCommentItems = MutableLiveData<CommentItem>()
    private val watchedFeedEventId = SingleLiveEvent<Long>()
    private val refreshSignal = SingleLiveEvent<Unit?>()

    override fun observeFeedId(): LiveData<Long> = watchedFeedEventId
    override fun observeNavigation(): LiveData<Unit?> = refreshSignal
    override fun observeSelectedComment(): LiveData<CommentItem> = secondaryCommentItems
    override fun observeComment(): LiveData<CommentItem> = primaryCommentItems
    override fun observeFeedEvent(): LiveData<FeedEvent> = feedEvent

    override fun trackAnalytics(feedEvent: FeedEvent, analyticItem: FeedAnalyticItem) {
        launchThrowable {
            withContext(Dispatchers.IO) {
                // Only post, nomination, prize and reaction events are reported, and any other
                // event type is silently skipped.
                when (feedEvent) {
                    is FeedEventPost, is FeedEventNomination, is FeedEventPrize, is FeedEventReaction -> {
                        // The duration is end minus start watch time: a start of 1000 and an end
                        // of 4500 send 3500 with the event id.
                        val result = logFeedEventInteractor.toggleReaction(
                            feedEvent.id, (analyticItem.endWatchTime - analyticItem.startWatchTime)
                        )
                        // An error result is only logged, so a failed call never reaches the UI.
                        if (result is Result2.Error) {
                            logd(result.exception.message)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onFeedClicked(feed: FeedEvent) {
        // setValue delivers immediately but must run on the main thread.
        feedEvent.setValue(feed)
    }

    override fun openFeedEvent(feedEventId: Long) {
        // postValue can be called from any thread, and the value is delivered later on the main
        // thread.
        watchedFeedEventId.postValue(feedEventId)
    }

    override fun onCommentSelected(commentItem: CommentItem) {
        // Attachment comments go to observeSelectedComment, while event and winner-reaction ones share
        // observeComment; any other type is dropped.
        val observer = when (commentItem.modelType) {
            CommentItem.ModelType.ATTACHMENT -> secondaryCommentItems
            CommentItem.ModelType.EVENT, CommentItem.ModelType.WINNER_REACTION -> primaryCommentItems
            else -> return
        }
        observer.setLiveValue(commentItem)
    }

    override fun onRetry() {
        // The null payload carries no data, so observers react only to the emission itself.
        refreshSignal.value = null
    }
}
