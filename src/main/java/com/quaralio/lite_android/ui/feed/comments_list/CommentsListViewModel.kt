/*
 * Holds the comment sheet's state for one commentItem. The constructor connects pageDataSource's
 * listeners to the LiveData and observables the view reads, then starts the first page load. Later
 * changes come from the action functions, which read pageDataSource.items and return a new list
 * through updateList or mapItems. The helpers below show a placeholder before a request, pick the
 * posting call from the item's model type, and keep the shared commentItem, its update event and
 * the shown count in step.
 */
package com.quaralio.lite_android.ui.feed.comments_list

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.data_source.FeedCommentsPageDataSource
import app.feed.usecase.CommentCreator
import app.feed.usecase.CommentFetcher
import app.feed.usecase.CommentPruner
import app.feed.usecase.ItemReorderer
import app.feed.usecase.MentionResolver
import app.feed.usecase.MentionSuggestSearch
import app.feed.usecase.ReplyCreator
import app.feed.usecase.ReplyFetcher
import app.feed.usecase.ReplyInserter
import app.feed.usecase.ReplyListMerger
import app.feed.usecase.ReplyPoster
import app.dorvora.MentionSuggestRepository
import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import app.ui.livedata.SingleLiveEvent
import app.dialog.confirm.BaseScreen
import app.remote.FeedRepository
import app.remote.WinnerRepository
import app.feed.click.FeedItem
import app.feed.commentsheet.CommentsListViewModel2
import com.quaralio.lite_android.ui.feed.CommentEditTextMode
import kotlinx.coroutines.sync.Mutex

class CommentsListViewModel(
    val commentItem: CommentItem,
    feedDataSource: FeedRepository,
    winnersFeedDataSource: WinnerRepository,
    val loadMoreRepliesInteractor: ReplyListMerger,
    val loadRepliesInteractor: ItemReorderer,
    val hideRepliesInteractor: CommentPruner,
    val updateCommentReplyLikeInteractor: ReplyFetcher,
    val updateCommentLikeInteractor: CommentFetcher,
    val createEventCommentInteractor: ReplyPoster,
    val createAttachmentCommentInteractor: MentionResolver,
    val createReactionCommentInteractor: MentionSuggestRepository,
    val replyCommentInteractor: MentionSuggestSearch,
    val addReplyCommentFeedDetailsInteractor: ReplyInserter,
    val createDummyCommentInteractor: CommentCreator,
    val createDummyReplyInteractor: ReplyCreator
) :
    BaseViewModel() {

    /**
     * Serves as the navigator, and the actions set its positionEvent and closeEvent.
     */
    val sheetState = CommentsListViewModel2()

    override val navigator: BaseScreen
        get() = sheetState

    /**
     * The comment a reply is aimed at. When it is null, both the optimistic reply insert and the
     * reply post stop without changing the list.
     */
    var replyTargetComment: FeedComment? = null
    /**
     * createComment reads this to choose between a comment and a reply, then resets it to COMMENT
     * after each post.
     */
    var editMode: CommentEditTextMode = CommentEditTextMode.COMMENT

    /**
     * Set only when a top-level comment is prepended, so the next list the update listener emits
     * carries true and the view can scroll to the new item.
     */
    private var scrollToTopPending = false

    /**
     * The sheet's actions run one at a time: each reads pageDataSource.items and replaces them when
     * its request answers, so one running alongside another (replies expanded while a reply is
     * sent) would put back the list it read and drop the other's change.
     */
    val actions = Mutex()

    val pageDataSource = FeedCommentsPageDataSource(
        viewModelScope, exceptionHandler, feedDataSource, winnersFeedDataSource, commentItem
    )

    val commentsLiveData = MutableLiveData<Pair<List<FeedItem>, Boolean>>()
    val commentItemUpdates: SingleLiveEvent<CommentItem> = SingleLiveEvent()
    val commentsLoadingLiveData = MutableLiveData<Boolean>()

    val commentsCount = ObservableInt()

    val isLoading = ObservableBoolean(true)

    init {
        commentsCount.set(commentItem.commentsCount)
        // With no comments, the sheet's close event is set right away, although the initial load
        // below still runs.
        if (commentsCount.get() == 0) {
            sheetState.closeEvent.value = null
        }

        pageDataSource.setUpdateListener { newData ->
            commentsLiveData.value = newData to scrollToTopPending
            // Cleared after one emission. After a new comment, the first list sent is (items,
            // true) and every later one is (items, false) until another comment is added.
            if (scrollToTopPending) {
                scrollToTopPending = false
            }
        }
        pageDataSource.initialLoadingListener = {
            isLoading.set(it)
        }
        // Syncs isLoading with the data source's state at this point instead of waiting for the
        // listener.
        isLoading.set(pageDataSource.initialLoading)

        pageDataSource.setLoadingListener {
            // nothing
        }
        // load initial comments list
        pageDataSource.loadInitial()
    }

    internal suspend fun addOptimisticEventToList(
        text: String,
        mentionSuggests: Set<MentionSuggest>,
        isComment: Boolean,
    ) {
        val newItem = if (isComment) {
            createDummyCommentInteractor.createComment(text, mentionSuggests)
        } else {
            createDummyReplyInteractor.createReply(text, mentionSuggests)
        }
        // A comment goes on top of a copy of the items. A reply is placed by insertReply, and a
        // missing target or a null result returns before the scroll flag or the list changes.
        val list = if (isComment) {
            // add newComment to list
            pageDataSource.items.toMutableList().apply {
                add(0, newItem)
            }
        } else {
            // add newReply to list
            addReplyCommentFeedDetailsInteractor.insertReply(
                replyTargetComment ?: return,
                newItem as CommentReply,
                pageDataSource.items
            ) ?: return
        }
        if (isComment) {
            scrollToTopPending = true
        }
        pageDataSource.updateList(list)
    }

    internal suspend fun createAndAddCommentToList(
        text: String,
        mentionSuggests: Set<MentionSuggest>,
        oldList: MutableList<FeedItem>
    ): List<FeedItem> {
        val itemId = commentItem.id
        // EVENT adds the returned comment on top of oldList in place and returns that same list.
        // The other types pass oldList to their interactor and return its list.
        return when (commentItem.modelType) {
            CommentItem.ModelType.EVENT -> createEventCommentInteractor.postReply(
                text, mentionSuggests, itemId
            ).let {
                oldList.add(0, it)
                oldList
            }
            CommentItem.ModelType.ATTACHMENT -> {
                createAttachmentCommentInteractor.resolveMentions(
                    text,
                    mentionSuggests,
                    itemId,
                    oldList
                )
            }
            CommentItem.ModelType.WINNER_REACTION -> {
                createReactionCommentInteractor.filterMentionSuggestions(
                    text,
                    mentionSuggests,
                    itemId,
                    oldList
                )
            }
        }
    }

    internal fun updateCommentsCount(newCount: Int) {
        // An unchanged count returns early, so commentItemUpdates fires only on a real change. The
        // check is made against the shown count, not commentItem.commentsCount.
        if (newCount == commentsCount.get()) {
            return
        }
        // Writes into the shared commentItem, so observers of commentItemUpdates see the new
        // count.
        commentItem.commentsCount = newCount
        commentItemUpdates.value = commentItem
        commentsCount.set(newCount)
    }
}
