/*
 * Declares the abstract contract between a feed-details screen and its logic. The screen observes
 * LiveData streams of feed items, draft state, shared transitions, notifications and the feed
 * event, and it forwards user actions as calls: likes, comments, replies, shares and attachment
 * taps. Subclasses supply all behaviour; this class fixes only the navigator, which is created
 * once per instance.
 */
package app.feed.details

import androidx.lifecycle.LiveData
import app.data.dto.RecordVideoDraft
import app.feed.click.FeedItem
import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem

abstract class FeedDetailsViewModel : BaseViewModel() {
    /**
     * Each view model builds its own FeedDetailsViewModel2 when it is constructed, to serve as the
     * base class's navigator.
     */
    override val navigator = FeedDetailsViewModel2()

    abstract fun observeFeedItems(): LiveData<List<FeedItem>>

    abstract fun loadState(): LiveData<RecordVideoDraft>

    abstract fun onLikeClicked(feedItem: FeedItem, position: Int)

    abstract fun onShareFeedEvent(item: FeedItem)

    abstract fun onCommentClicked(item: FeedItem)

    abstract fun checkItemForNextLoading(feedItem: FeedItem, position: Int)

    abstract fun openCommentsList(id: Long, commentsCount: Int, modelType: CommentItem.ModelType)

    /**
     * Mentions arrive as a Set, so a duplicate suggestion is passed only once.
     */
    abstract fun postComment(text: String, mentionSuggests: Set<MentionSuggest>)

    abstract fun onCommentRepliesClicked(commentId: Long)

    abstract fun onCommentLikeClicked(comment: FeedComment, position: Int)

    abstract fun editComment(comment: FeedComment)

    abstract fun hideReplies(commentId: Long)

    abstract fun onReplyLikeClicked(reply: CommentReply, position: Int)

    abstract fun viewMoreReplies(commentId: Long)

    abstract fun openUserProfile(userId: Long, userName: String?)

    abstract fun onAttachmentClick(attachment: FeedAttachment)

    abstract fun observeSharedTransitions(): LiveData<FeedDetailsSharedTransition>

    /**
     * The stream's value type is nullable, so observers must handle a null event.
     */
    abstract fun observeNotifications(): LiveData<FeedEvent?>

    abstract fun observeFeedEvent(): LiveData<FeedEvent>

    abstract fun onEventLikesCountClicked(event: FeedEvent)

    abstract fun dismissEvent(feedEvent: FeedEvent)

    abstract fun refreshFeed()
}
