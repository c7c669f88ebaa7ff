/*
 * Runs a feed event's details screen. Construction publishes any shared transition and starts a
 * load that assigns feedDetailsPageDataSource; later list edits go through that data source's
 * mapItems and updateList, while feedEvent and openedEvent carry the current event. Like, reply
 * and comment actions run as coroutines that call helper functions, and navigation methods wrap
 * parameter objects in actions for sheets, profile, share, playback and recording screens. A
 * reaction mission runs in two steps: dismissEvent builds a CreatedReaction and opens video
 * recording, and refreshFeed later attaches the recorded draft video and publishes the reaction.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import android.content.Context

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.share.ShareFragment
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedAttachmentShareModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedEventShareModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.MediaType
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.data_source.FeedDetailsPageDataSource
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventPrize
import com.quaralio.lite_android.io.model.feed.ParentNomination
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.ui.feed.CommentEditTextMode
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListBottomSheet
import com.quaralio.lite_android.ui.feed.likes_list.LikesListModel
import com.quaralio.lite_android.ui.feed.likes_list.LikesListParams
import com.quaralio.lite_android.ui.feed.likes_list.LikesType
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialog
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor

import app.feed.click.FeedItem
import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import app.feed.details.FeedDetailsViewModel
import app.feed.details.ToCommentsListBottomSheetAction
import app.feed.details.ToLikesListBottomSheetAction
import app.feed.details.ToShareFragmentAction
import app.feed.details.ToUserProfileAction
import app.feed.details.ToVideoPlaybackDialogAction
import app.feed.details.ToVideoRecordAction
import app.feed.model.CreatedReaction
import app.feed.usecase.AttachmentFetcher
import app.feed.usecase.CommentCreator
import app.feed.usecase.CommentFetcher
import app.feed.usecase.CommentInserter
import app.feed.usecase.CommentPoster
import app.feed.usecase.CommentPruner
import app.feed.usecase.FeedEventFetcher
import app.feed.usecase.FeedEventLoader
import app.feed.usecase.ItemReorderer
import app.feed.usecase.MentionSuggestSearch
import app.feed.usecase.NominationSubmitter
import app.feed.usecase.ReplyCreator
import app.feed.usecase.ReplyFetcher
import app.feed.usecase.ReplyInserter
import app.feed.usecase.ReplyListMerger
import app.data.dto.RecordVideoDraft
import app.prefs.ResourceProvider
import app.profile.data.ProfileRepository
import app.remote.FeedRepository
import app.ui.livedata.SingleLiveEvent
import app.BindingAdapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * feedDetailsSharedTransition is not kept as a field; init reads it once. context is used only to
 * read a video's duration in refreshFeed.
 */
class FeedDetailsViewModelImpl(
    val feedDetailsBootstrapOptions: FeedDetailsBootstrapOptions,
    feedDetailsSharedTransition: FeedDetailsSharedTransition?,
    private val context: Context,
    val feedDataSource: FeedRepository,
    internal val feedEventUpdateLikeInteractor: FeedEventFetcher,
    internal val feedAttachmentUpdateLikeInteractor: AttachmentFetcher,
    internal val loadMoreRepliesInteractor: ReplyListMerger,
    internal val loadRepliesInteractor: ItemReorderer,
    val hideRepliesInteractor: CommentPruner,
    internal val updateCommentReplyLikeInteractor: ReplyFetcher,
    internal val updateCommentLikeInteractor: CommentFetcher,
    internal val createCommentInteractor: CommentPoster,
    internal val replyCommentInteractor: MentionSuggestSearch,
    val getFeedEventByIdInteractor: FeedEventLoader,
    internal val addCommentFeedDetailsInteractor: CommentInserter,
    internal val addReplyCommentFeedDetailsInteractor: ReplyInserter,
    val isFirstShownNomination: NominationSubmitter,
    val recordVideoInteractor: RecordVideoInteractor,
    private val resourceProvider: ResourceProvider,
    private val createDummyCommentInteractor: CommentCreator,
    private val createDummyReplyInteractor: ReplyCreator,
    private val myProfileInteractor: ProfileRepository,
) : FeedDetailsViewModel() {

    /**
     * Assigned only inside the coroutine started in init. Every method that reads it assumes
     * loading has finished, except openCommentsList, which a count left by an earlier comments
     * sheet reaches as the screen starts: it skips that count, which the load reads from the server.
     */
    lateinit var feedDetailsPageDataSource: FeedDetailsPageDataSource
    /**
     * Starts in COMMENT mode. Only editComment changes it, to REPLY.
     */
    internal var commentEditMode =
        CommentEditTextMode.COMMENT
    /**
     * Reply target read by addOptimisticEventToList. While it is null, a placeholder reply is not
     * inserted.
     */
    internal var replyTargetComment: FeedComment? = null
    private val sharedTransition = MutableLiveData<FeedDetailsSharedTransition>()
    val feedItems = MutableLiveData<List<FeedItem>>()
    /**
     * Nullable current event, exposed by observeNotifications. updateFeedEvent keeps it in step
     * with the list item that has the same id.
     */
    @JvmField val feedEvent = MutableLiveData<FeedEvent?>()
    /**
     * One-shot event exposed by observeFeedEvent. updateFeedEvent and addOptimisticEventToList set
     * it after the list changes.
     */
    internal val openedEvent = SingleLiveEvent<FeedEvent>()
    val loadingFlag = MutableLiveData(false)
    /**
     * Read-only view of the same object as loadingFlag, so callers cannot set it through this
     * field.
     */
    @JvmField val isLoading: LiveData<Boolean> = loadingFlag
    /**
     * asLiveData collects draftFlow only while the LiveData has an active observer. Its value,
     * which refreshFeed reads, stays null until loadState's result has been observed.
     */
    private val videoDraft: LiveData<RecordVideoDraft> = recordVideoInteractor.draftFlow
        .flowOn(defaultContext)
        .asLiveData()

    // Combines the local loading flag with the base loading state
    @JvmField val canPost: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Recomputed whenever either source changes: the input shows once loaded without an error.
        val observer = StateCombiningObserver(this, this@FeedDetailsViewModelImpl)
        addSource(isLoading, observer)
        addSource(loadingLiveData, observer)
    }

    /**
     * Set by dismissEvent and read by refreshFeed. While it is null, refreshFeed does nothing.
     */
    private var reactionMission: CreatedReaction? = null

    init {
        // Set before the load starts so the shared-element transition is available at once,
        // without waiting for the network. Details opened without one (a notification) set none.
        feedDetailsSharedTransition?.let { sharedTransition.value = it }
        initialLoad()
    }

    /** Loads the event, also again from the error state's retry; loadingLiveData drives the progress. */
    fun initialLoad() {
        // Inside the lambda, the call goes to the initialLoad that takes the view model, not to
        // this method. loadingLiveData is passed so a failed or running load shows in the base
        // loading state.
        launchThrowable(loadingLiveData) { initialLoad(this@FeedDetailsViewModelImpl) }
    }

    override fun observeSharedTransitions(): LiveData<FeedDetailsSharedTransition> = sharedTransition

    override fun observeFeedEvent(): LiveData<FeedEvent> = openedEvent

    override fun hideReplies(commentId: Long) {
        // The actions below pass null where initialLoad passes loadingLiveData.
        launch(null) { hideReplies(this@FeedDetailsViewModelImpl, commentId) }
    }

    override fun editComment(comment: FeedComment) {
        commentEditMode =
            CommentEditTextMode.REPLY
        // The stored comment is the parent that a later placeholder reply is inserted under.
        replyTargetComment = comment
    }

    override fun onCommentLikeClicked(comment: FeedComment, position: Int) {
        launch(null) { commentLikeClicked(position, comment) }
    }

    override fun onCommentRepliesClicked(commentId: Long) {
        launch(null) { commentRepliesClicked(commentId) }
    }

    override fun onLikeClicked(feedItem: FeedItem, position: Int) {
        launch(null) { handleLikeClicked(feedItem, position) }
    }

    override fun onReplyLikeClicked(reply: CommentReply, position: Int) {
        launch(null) { handleReplyLikeClicked(reply, position) }
    }

    override fun onAttachmentClick(attachment: FeedAttachment) {
        // Only video attachments open playback. A photo attachment does nothing here.
        if (attachment.resourceType == GridContentType.VIDEO) {
            val params = VideoPlaybackDialog.Params(attachment.attachment.fileUrl)
            navigate(ToVideoPlaybackDialogAction(params))
        }
    }

    override fun onCommentClicked(item: FeedItem) {
        // The two branches differ only in ModelType. Items that are neither an attachment nor an
        // event are ignored.
        when (item) {
            is FeedAttachment -> {
                navigate(
                    ToCommentsListBottomSheetAction(
                        CommentsListBottomSheet.paramsFor(
                            CommentItem(
                                id = item.id,
                                commentsCount = item.commentsCount,
                                modelType = CommentItem.ModelType.ATTACHMENT
                            )
                        )

                    )
                )
            }

            is FeedEvent -> {
                navigate(
                    ToCommentsListBottomSheetAction(
                        CommentsListBottomSheet.paramsFor(
                            CommentItem(
                                id = item.id,
                                commentsCount = item.commentsCount,
                                modelType = CommentItem.ModelType.EVENT
                            )
                        )
                    )
                )
            }
        }
    }

    override fun onEventLikesCountClicked(event: FeedEvent) {
        // The current likesCount goes with the id, so the sheet receives the count along with what
        // to load.
        navigate(
            ToLikesListBottomSheetAction(
                LikesListParams(
                    LikesListModel(
                        id = event.id,
                        likesCount = event.likesCount,
                        likesType = LikesType.EVENT
                    )
                )
            )
        )
    }

    override fun postComment(text: String, mentionSuggests: Set<MentionSuggest>) {
        launch(null) { sendComment(text, mentionSuggests) }
    }

    override fun viewMoreReplies(commentId: Long) {
        // A null result from loadMoreReplies leaves the list untouched.
        launch(null) { loadMoreReplies(commentId)?.let { feedDetailsPageDataSource.updateList(it) } }
    }

    override fun checkItemForNextLoading(feedItem: FeedItem, position: Int) {
        // Passes the item and its position to the data source, which decides whether to fetch the
        // next page.
        feedDetailsPageDataSource.loadAfter(feedItem, position)
    }

    override fun onShareFeedEvent(item: FeedItem) {
        // Items of any other FeedItem type share nothing.
        when (item) {
            is FeedAttachment -> {
                // The resourceType when is an expression, so it must cover every GridContentType
                // value. A new value will not compile until it has a MediaType here.
                val shareModel = FeedAttachmentShareModel(
                    feedEventId = item.id,
                    fileUrl = item.attachment.fileUrl,
                    mediaType = when (item.resourceType) {
                        GridContentType.PHOTO -> MediaType.Image
                        GridContentType.VIDEO -> MediaType.Video
                    })
                navigate(ToShareFragmentAction(ShareFragment.createParams(shareModel)))
            }

            is FeedEventNomination -> shareEvent(item.id)
            is FeedEventPost -> shareEvent(item.id)
            is FeedEventPrize -> shareEvent(item.id)
        }
    }

    override fun openUserProfile(userId: Long, userName: String?) {
        navigate(
            ToUserProfileAction(
                UserProfileArgs(
                    userId,
                    userName
                )
            )
        )
    }

    override fun openCommentsList(id: Long, commentsCount: Int, modelType: CommentItem.ModelType) {
        if (!::feedDetailsPageDataSource.isInitialized) return
        // Replaces only the item whose kind matches modelType and whose id matches. For example,
        // with ATTACHMENT, id 42 and count 5, a FeedAttachment with id 42 gets commentsCount 5,
        // but a FeedEvent with id 42 is left as is.
        feedDetailsPageDataSource.mapItems { item ->
            when {
                modelType == CommentItem.ModelType.EVENT && item is FeedEvent && item.id == id ->
                    item.makeCopy(commentsCount = commentsCount)
                modelType == CommentItem.ModelType.ATTACHMENT && item is FeedAttachment && item.id == id ->
                    item.copy(commentsCount = commentsCount)
                else -> item
            }
        }
        feedEvent.value?.let {
            val modifiedEvent = when {
                // For a post, an attachment's count lives in parent.attachments, so the matching
                // attachment is copied inside a copied parent.
                it is FeedEventPost && modelType == CommentItem.ModelType.ATTACHMENT -> {
                    it.copy(
                        parent = it.parent.copy(
                            attachments = it.parent.attachments.map { attachment ->
                                if (attachment.id == id) attachment.copy(commentsCount = commentsCount) else attachment
                            }
                        )
                    )
                }
                else -> {
                    // Other cases set the event's own commentsCount.
                    it.makeCopy(commentsCount = commentsCount)
                }
            }
            // updateFeedEvent replaces the list item with the same id by modifiedEvent. That
            // overwrites any copy made by the mapItems call above for that event.
            updateFeedEvent(modifiedEvent)
        }
    }


    /**
     * Acts only after dismissEvent has stored a reaction. The navigator events are set inside
     * apply, whose receiver is the stored CreatedReaction.
     */
    override fun refreshFeed() {
        reactionMission?.apply {
            val event = navigator.attachmentEvent
            videoDraft.value?.let { draft ->
                val videoPath = draft.finalVideoPath
                // With no draft, or a draft without finalVideoPath, the reaction is published with
                // its gallery items unchanged.
                if (videoPath != null) {
                    try {
                        this.galleryItems = listOf(
                            VideoItem(
                                BindingAdapters.getVideoDuration(context, videoPath.toUri()),
                                0L,
                                "file://$videoPath"
                            )
                        )
                    } catch (e: RuntimeException) {
                        // If reading the duration throws, the draft is deleted and the method
                        // returns early. Nothing is published, closed or navigated.
                        launch { deleteVideoDraft(this@FeedDetailsViewModelImpl) }
                        return
                    }
                }
            }

            // Publishes the reaction before the draft is deleted and the screen leaves.
            event.value = this
            launch { deleteVideoDraft(this@FeedDetailsViewModelImpl) }
            // Clears closeEvent, then leaves the screen and hides the keyboard.
            navigator.closeEvent.value = null
            navigateBack()
            hideKeyboard(true)
        }
    }

    override fun observeNotifications(): LiveData<FeedEvent?> = feedEvent

    override fun observeFeedItems(): LiveData<List<FeedItem>> = feedItems

    override fun loadState(): LiveData<RecordVideoDraft> = videoDraft

    override fun dismissEvent(feedEvent: FeedEvent) {
        launch {
            // The profile is fetched on Dispatchers.IO. Its fullName fills both the title and the
            // author fields below.
            val profile = withContext(Dispatchers.IO) { myProfileInteractor.fetchProfile() }
            // Subcategory names are joined with ", ", so subcategories A and B give "A, B" in the
            // title.
            val recordingMessage = resourceProvider.getString(
                R.string.lite_text_feed_reaction_mission_title,
                profile.fullName,
                (feedEvent.parent as ParentNomination).subCategories.joinToString(
                    ", ",
                    transform = { it.name }
                ),
            )

            // Both casts require a nomination event whose parent is a ParentNomination; any other
            // event throws ClassCastException here.
            // 0b1000000 leaves the creation time to the class's default.
            val reaction = CreatedReaction(
                0, recordingMessage, profile.fullName, profile.profileImageUrl, emptySet(), emptyList(),
                0, 0, false, emptyList(), true, (feedEvent as FeedEventNomination).parent.subCategories,
                "", ReactionParentType.NOMINATION, feedEvent.parent.id, 0b1000000
            )
            // Kept for refreshFeed, which attaches the recorded video and publishes this reaction.
            reactionMission = reaction
            // Opens recording for a nomination reaction. The coroutine ends here without waiting
            // for the recording.
            navigate(ToVideoRecordAction(ReactionParentType.NOMINATION))
        }
    }

    // Inserts a placeholder comment or reply into the list before the server responds
    internal suspend fun addOptimisticEventToList(
        text: String,
        mentionSuggests: Set<MentionSuggest>,
        isComment: Boolean
    ) {
        val event = if (isComment) {
            // Both creators return a shared supertype, which the casts below narrow according to
            // isComment.
            createDummyCommentInteractor.createComment(text, mentionSuggests)
        } else {
            createDummyReplyInteractor.createReply(text, mentionSuggests)
        }
        val result = if (isComment) {
            addCommentFeedDetailsInteractor.insertComment(event as FeedComment, feedDetailsPageDataSource.items)
        } else {
            // Returns without touching the list when no reply target is set, so the created
            // placeholder is dropped.
            val targetComment = replyTargetComment ?: return
            addReplyCommentFeedDetailsInteractor.insertReply(
                targetComment,
                event as CommentReply,
                feedDetailsPageDataSource.items
            )
        }
        // Republishes the first FeedEvent in the new list, so observers of observeFeedEvent see
        // its updated state. With no event in the list, openedEvent gets null.
        val openedEvents = result.firstOrNull { it is FeedEvent }
        openedEvent.value = openedEvents as? FeedEvent
        // The list is replaced only after openedEvent is set.
        feedDetailsPageDataSource.updateList(result)
    }

    private fun shareEvent(eventId: Long) {
        // Nomination, post and prize events are all shared by id alone. Attachments carry their
        // file URL and media type instead.
        navigate(ToShareFragmentAction(ShareFragment.createParams(FeedEventShareModel(eventId))))
    }

    /**
     * Keeps three copies of the event in step, in this order: feedEvent, the matching list item,
     * then openedEvent. It reads the lateinit data source, so calling it before the load has
     * assigned that source throws UninitializedPropertyAccessException.
     */
    internal fun updateFeedEvent(feedEvent: FeedEvent) {
        this.feedEvent.value = feedEvent
        // Only the item with the same id is replaced. Every other item is passed through
        // unchanged.
        feedDetailsPageDataSource.mapItems { item ->
            if (item is FeedEvent && item.id == feedEvent.id) feedEvent else item
        }
        openedEvent.value = feedEvent
    }
}
