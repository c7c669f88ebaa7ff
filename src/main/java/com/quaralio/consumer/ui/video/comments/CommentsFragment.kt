/*
 * Shows the comments of one feed item, passed in the fragment arguments, as a bottom sheet. The
 * list and the comment count come from a CommentsViewModel scoped to the activity and keyed by the
 * item's id. Adapter callbacks turn a tap into a reply, a long press into an action menu and a
 * like into an analytics event plus a view-model call. The count updates the title and the
 * VideoViewModel tab. The inline input never takes text: it and the tag button both open
 * AddCommentsFragment as a child sheet.
 */
package com.quaralio.consumer.ui.video.comments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.LikeEvent2
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.common.observeOnce
import app.common.sendAnalyticsEvent
import app.common.setCommentClickHandler
import app.common.setCommentLikeHandler
import app.common.setCommentLongClickHandler
import app.common.showFragmentToast
import app.common.adapter.BaseBottomSheetFragment
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.base.ActionLiveData.ActionEvent
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.social_text_view.SocialAutoCompleteTextView
import com.quaralio.consumer.ui.video.VideoViewModel
import com.quaralio.consumer.ui.view.AddCommentView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommentsFragment : BaseBottomSheetFragment(), ScreenNameProvider {

    /**
     * The sheet options below read fixed values from the companion object, so this sheet always
     * fills the parent height.
     */
    override fun isMatchParentHeight() = hasToolbar

    override val screenName get() = Companion.screenName

    override fun getBackgroundColor() = backgroundColorId

    override fun getHeightRatio() = dimAmount

    override fun isDimBackground() = false

    override fun getLayoutResId() = layoutId

    /**
     * The item is required: if the argument is missing, the first access throws
     * IllegalStateException, and that access happens in onViewCreated.
     */
    private val feedInstance: FeedInstance by lazy {
        requireArguments().getParcelable<FeedInstance>(KEY_FEED_INSTANCE)
            ?: throw IllegalStateException("require feed instance")
    }

    /**
     * Bundle.getBoolean returns false when the key is absent.
     */
    private val isFromPeelFragment by lazy { requireArguments().getBoolean(KEY_IS_FROM_PEEL_FRAGMENT) }

    private fun showAddCommentsSheet() {
        AddCommentsFragment().show(childFragmentManager, "AddCommentsFragment")
    }

    /**
     * Koin's sharedViewModel scopes both models to the host activity, so other fragments of the
     * activity that ask for them get the same instances.
     */
    private val viewModel: CommentsViewModel by sharedViewModel()
    private val videoViewModel: VideoViewModel by sharedViewModel()

    /**
     * Built lazily, on first use in onViewCreated. The load-more block asks for the next page for
     * this same feed id.
     */
    private val commentsAdapter by lazy {
        CommentsAdapter.create(loadMoreBlock = {
            viewModel.loadMoreComments(feedInstance.id)
        }) {
            setCommentClickHandler { comment, position ->
                requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView).scrollToPosition(position)
                // The reply target is set before the sheet is shown, so it is already in place
                // when the add-comment sheet opens.
                viewModel.replyTarget = comment
                showAddCommentsSheet()
            }
            setCommentLongClickHandler { comment, reply ->
                val manager = childFragmentManager
                // A long press on a reply uses the reply's text, not the parent comment's.
                val message = reply?.message ?: comment.message
                // The delete entry is offered for the reply when there is one, else for the comment
                val showDelete = if (reply != null) reply.byCurrentUser else comment.byCurrentUser
                val menu = CommentActionMenuFragment()
                menu.arguments = bundleOf(
                    "comment_text" to message,
                    "do_show_delete_comment" to showDelete
                )
                // The listener keeps both the comment and the reply, so removeComment can delete
                // the one that was pressed.
                menu.onDeleteListener = { removeComment(comment, reply) }
                menu.show(manager, "CommentActionMenuFragment")
            }
            setCommentLikeHandler { comment ->
                AnalyticsTracker.trackEvent(LikeEvent2(comment.id, true))
                viewModel.likeComment(comment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title first uses the count stored on the item, until the view model sends its own
        // count.
        updateTitleCount(feedInstance.commentsCount)

        val commentsRecyclerView = requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView)
        commentsRecyclerView.adapter = commentsAdapter

        // init runs before any of the view model's LiveData is observed.
        viewModel.init(feedInstance)

        viewModel.commentsFlowLiveData(feedInstance.id).observeFragmentLiveData(this) {
            commentsAdapter.setCommentList(it)
        }

        // Only the first count is checked. If it is 0, the add-comment sheet opens. A count that
        // falls to 0 later through deletes does not open it.
        viewModel.getCommentCountLiveData().observeOnce(this) {
            if (it == 0) {
                showAddCommentsSheet()
            }
        }

        viewModel.getCommentCountLiveData().observeFragmentLiveData(this) {
            updateTitleCount(it)
            // The new count is sent to the video data source for this item's tab.
            videoViewModel.dataSource.updateTab(feedInstance.id, it)
        }

        viewModel.commentCountActions.observeFragmentLiveData(this) {
            // A LOADING action scrolls the list back to the top.
            if (it is ActionEvent.LOADING) {
                requireView().findViewById<RecyclerView>(R.id.commentsRecyclerView).scrollToPosition(0)
            }
        }

        viewModel.commentText.observeFragmentLiveData(this) {
            requireView().findViewById<AddCommentView>(R.id.addCommentView).setInputText(it)
        }

        viewModel.anonymousPost = isFromPeelFragment

        requireView().findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }

        // The inline input is not editable; tapping it opens the add-comment sheet
        requireView().findViewById<AddCommentView>(R.id.addCommentView)
            .findViewById<SocialAutoCompleteTextView>(R.id.inputEt).apply {
                // Without focus, a key listener or a cursor, the field cannot be edited, so a tap
                // reaches only the click listener.
                setFocusable(false)
                setFocusableInTouchMode(false)
                setLongClickable(false)
                setCursorVisible(false)
                setKeyListener(null)
                setOnClickListener { showAddCommentsSheet() }
            }

        requireView().findViewById<AddCommentView>(R.id.addCommentView).findViewById<AppCompatImageView>(R.id.tagBtn)
            .setOnClickListener {
                showAddCommentsSheet()
            }

        sendAnalyticsEvent()
    }

    /**
     * The id of the reply is deleted when there is one, otherwise the comment's id; the message
     * the callback returns is shown as a toast.
     */
    private fun removeComment(comment: Comment, reply: Comment?) {
        if (reply != null) {
            viewModel.deleteCommentById(reply.id) { showFragmentToast(it) }
        } else {
            viewModel.deleteCommentById(comment.id) { showFragmentToast(it) }
        }
    }

    /**
     * The count is passed both as the plural quantity and as the format argument. For example, 1
     * picks the singular form and fills in "1". Calling this before the view exists throws.
     */
    fun updateTitleCount(count: Int) {
        requireView().findViewById<AppCompatTextView>(R.id.titleTv).text =
            resources.getQuantityString(R.plurals.total_comments_counter, count, count)
    }

    companion object {
        const val KEY_FEED_INSTANCE = "feed_instance"
        const val KEY_IS_FROM_PEEL_FRAGMENT = "IS_FROM_PEEL_FRAGMENT"
        private val screenName = ScreenName.COMMENTS
        private val layoutId = R.layout.comments_fragment
        private val hasToolbar = true
        private val backgroundColorId = R.color.comment_background_color
        private val dimAmount = 0.75F
    }
}
