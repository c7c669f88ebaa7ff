/*
 * Backs a comments screen for one feed instance. init stores the instance, resets paging on the
 * data source and loads the first page; later calls load more pages, post comments or replies,
 * like comments and delete them. feedInstance, replyTarget and anonymousPost are shared state that
 * createComment reads, so init must run before any call that touches feedInstance. Comment lists
 * and counts are read from DAO flows and exposed as LiveData.
 */
package com.quaralio.consumer.ui.video.comments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsTracker
import app.analytics.events.LeaveCommentEvent
import app.common.createResult
import app.feature.common.Result2
import app.feed.state.FeedInstanceRegistry
import app.hashtag.Mention2
import app.hashtag.span.MentionParser
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.io.model.FeedInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CommentsViewModel(
    app: Application,
    val dataSource: CommentsDataSource,
    val mentionRequestBuilder: MentionParser,
    val feedInstanceRegistry: FeedInstanceRegistry
) : AndroidViewModel(app) {
    /**
     * Set by init. It must be assigned before getCommentCountLiveData or createComment, or access
     * throws.
     */
    lateinit var feedInstance: FeedInstance
    /**
     * When non-null, createComment posts a reply to this comment instead of a top-level comment,
     * then resets it to null.
     */
    var replyTarget: Comment? = null
    /**
     * Read only for top-level comments; addReply is not given this flag.
     */
    var anonymousPost = false

    val actionEvents = ActionLiveData()
    val commentCountActions = dataSource.actionLiveData

    /**
     * Uses the feed id held when this is called, so a later init does not redirect an already
     * returned LiveData.
     */
    fun getCommentCountLiveData(): LiveData<Int> {
        return dataSource.commentDao.observeComment(feedInstance.id)
    }

    val commentText = MutableLiveData<String>()

    fun deleteCommentById(commentId: Int, onError: (String) -> Unit) {
        viewModelScope.launch {
            // The local row is changed only after the server call succeeds: the replies count is
            // updated first, then the row is deleted. On failure only onError receives the
            // message.
            when (val response = createResult { dataSource.deleteCommentById(commentId) }) {
                is Result2.Success -> {
                    dataSource.updateCommentRepliesCount(commentId, feedInstance.id)
                    dataSource.deleteCommentByIdFromDb(commentId)
                }

                is Result2.Failure -> onError(response.message)
            }
        }
    }

    fun createComment(commentBody: String, mentions: Set<Mention2>) {
        viewModelScope.launch {
            actionEvents.from {
                val target = replyTarget
                // Both calls work on the same raw body; the replaced text is what is sent and what
                // is measured for analytics.
                val replaceMentions = mentionRequestBuilder.replaceMentions(commentBody, mentions)
                val mentionsList = mentionRequestBuilder.extractMentionModels(commentBody, mentions)
                if (target == null) {
                    val length = replaceMentions.length
                    AnalyticsTracker.trackEvent(LeaveCommentEvent(requireFeedInstance().id, length, false))
                    dataSource.addComment(
                        requireFeedInstance().id,
                        replaceMentions,
                        mentionsList,
                        anonymousPost
                    )
                } else {
                    val userMention = replaceMentions
                    val bodyLength = userMention.length
                    // For replies the event carries the target comment's id, not the feed id, with
                    // the reply flag set.
                    AnalyticsTracker.trackEvent(LeaveCommentEvent(target.id, bodyLength, true))
                    dataSource.addReply(
                        target.id,
                        userMention,
                        mentionsList,
                        requireFeedInstance().id
                    )
                }
                // Runs only if addComment or addReply returned without throwing. Example: a count
                // of 5 becomes 6, and that copy is pushed to the registry.
                feedInstance = feedInstance.copy(commentsCount = feedInstance.commentsCount + 1)
                feedInstanceRegistry.update(
                    feedInstance
                )
                commentText.value = ""
                replyTarget = null
            }
        }
    }

    fun init(feed: FeedInstance) {
        feedInstance = feed
        viewModelScope.launch {
            // sortMode acts as the page number here. init restarts at page 1 and clears totalPages
            // until a load sets it.
            dataSource.sortMode = 1
            dataSource.totalPages = null
            commentText.postValue("")

            dataSource.setCommentCounter(
                feed.id,
                feed.commentsCount
            )
            dataSource.loadComments(
                feed.id,
                dataSource.sortMode
            )
        }
    }

    fun likeComment(comment: Comment) {
        viewModelScope.launch {
            dataSource.likeComment(comment)
        }
    }

    fun loadMoreComments(entityId: Int) {
        viewModelScope.launch {
            // Advance to the next page and load it only while pages remain
            ++dataSource.sortMode
            // Elvis binds tighter than >=. While totalPages is null, nothing loads. With
            // totalPages 3 and the counter at 2, it moves to 3 and page 3 loads; the next call
            // reaches 4 and skips, but the counter still advances.
            if (dataSource.totalPages ?: Int.MIN_VALUE >= dataSource.sortMode) {
                dataSource.loadComments(
                    entityId,
                    dataSource.sortMode
                )
            }
        }
    }

    // Replies of each comment are ordered newest first
    fun commentsFlowLiveData(mode: Int): LiveData<List<Comment>> =
        dataSource.commentDao.observeComments(mode).map { value ->
            value.map {
                // apply replaces each comment's replies with a sorted copy in place. Swapping o1
                // and o2 gives a descending order by createdAt.
                it.comment.apply {
                    it.replies.sortedWith { o1, o2 ->
                        compareValues(
                            o2.createdAt, o1.createdAt
                        )
                    }.also { this.replies = it }
                }
            }
        }.asLiveData()

    /**
     * Returns the lateinit field directly, so it throws the same way if init has not run.
     */
    private fun requireFeedInstance(): FeedInstance {
        return feedInstance
    }
}
