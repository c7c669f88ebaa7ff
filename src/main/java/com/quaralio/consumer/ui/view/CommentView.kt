/*
 * Renders one comment row: avatar, creator label, name, message with relative time and mention
 * spans, a like section, and a nested list of replies. bindComment stores the comment in the
 * `comment` field and fills every sub-view, and the reply-adapter handlers read that field at
 * click time, so they act on whichever comment was bound last. Replies are revealed in steps:
 * expandPortion caps how many replies the adapter receives, expandReplies raises it by three, and
 * updateRepliesState then picks the footer state. All view lookups go through findViewCached,
 * which keeps findViewById results per id.
 */
package com.quaralio.consumer.ui.view

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import app.common.applyAvatarWithPlaceholder
import app.media.getColor
import app.core.common.setVisible
import app.common.setCommentClickHandler
import app.common.setCommentLikeHandler
import app.common.setCommentLongClickHandler
import app.hashtag.span.MentionSpanner
import d.a.b.a.a.comments.CommentCallbacks
import d.a.b.a.a.comments.CommentListeners
import d.a.b.a.a.comments.PagingState
import app.ui.widgets.CommentExpandClickListener
import app.ui.widgets.CommentListener
import com.quaralio.R
import com.quaralio.consumer.ui.video.comments.Comment
import com.quaralio.consumer.ui.video.comments.CommentsAdapter
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class CommentView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), KoinComponent {

    /**
     * Koin resolves this lazily on first use. The parameters need the context to be a
     * ContextThemeWrapper whose baseContext is an Activity hosting the video nav host; any other
     * context fails the casts with a ClassCastException.
     */
    private val mentionStyler: MentionSpanner by inject(named("to_full_name")) {
        val activity = (context as ContextThemeWrapper).baseContext as Activity
        parametersOf(activity.findNavController(R.id.video_activity_nav_host), R.color.hot_pink)
    }
    /**
     * Although declared lazy, this is built during init, because init assigns it to the replies
     * RecyclerView.
     */
    private val repliesAdapter: CommentsAdapter by lazy {
        CommentsAdapter.create(true, false) {
            // The position falls back to 0 when no adapterPositionListener has been set.
            setCommentClickHandler { _, _ ->
                comment?.let { comment ->
                    commentListener?.onCommentClick(comment, adapterPositionListener?.invoke() ?: 0)
                }
            }
            setCommentLongClickHandler { replyComment, _ ->
                comment?.let { comment ->
                    commentListener?.onReplyTo(comment, replyComment)
                }
            }
            setCommentLikeHandler { currentComment ->
                commentListener?.onDelete(currentComment)
            }
            // Collapsing the replies brings back the "show replies" button
            if (this is CommentListeners) {
                loadMoreListener = {
                    findViewCached<AppCompatTextView>(R.id.showRepliesBtnTv).isVisible = true
                    findViewCached<RecyclerView>(R.id.repliesRecyclerView).isVisible = false
                    comment?.let { expandChangeListener?.onCommentLiked(it, false) }
                }
            }
            if (this is CommentListeners) {
                // Asking for more replies reveals three more, through expandReplies.
                refreshListener = {
                    comment?.let { expandReplies(this@CommentView, it) }
                }
            }
        }
    }

    var commentListener: CommentCallbacks? = null
    var adapterPositionListener: (() -> Int)? = null
    var comment: Comment? = null
    var expanded: Boolean = false
    var expandPortion = DEFAULT_PORTION
    var expandChangeListener: CommentListener? = null
    /**
     * Created on the first lookup and never cleared, so a cached view stays in use even if the
     * layout is later changed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    val recyclerView: RecyclerView
        get() = findViewCached(R.id.repliesRecyclerView)

    /**
     * The layout must be inflated before any findViewCached call, or the lookups find nothing. The
     * theme's selectableItemBackground gives the row its press feedback.
     */
    init {
        inflate(context, R.layout.view_comment, this)
        findViewCached<TextViewWithLinkTouch>(R.id.commentTextTv).movementMethod =
            TextViewWithLinkTouch.LinkTouchMovement()
        findViewCached<RecyclerView>(R.id.repliesRecyclerView).adapter = repliesAdapter
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        setBackgroundResource(typedValue.resourceId)
    }

    fun bindComment(comment: Comment) {
        this.comment = comment
        findViewCached<CircleOutlineImageView>(R.id.profileIv)
            .applyAvatarWithPlaceholder(
                comment.author.profilePhotoUrl,
                comment.author.initials,
                20f
            )
        findViewCached<View>(R.id.labelCreator).setVisible(comment.byCreator)
        findViewCached<AppCompatTextView>(R.id.usernameTv).run {
            text = comment.author.getFullNameWithBage(this@CommentView.context)
        }
        findViewCached<TextViewWithLinkTouch>(R.id.commentTextTv).run {
            bindMessageText(this, comment)
        }
        bindLikeSection(comment)

        // Example: with 5 replies and `expanded` false, the button shows and the list is hidden;
        // with 0 replies, both are hidden.
        findViewCached<AppCompatTextView>(R.id.showRepliesBtnTv).isVisible =
            comment.repliesCount > 0 && !expanded
        findViewCached<RecyclerView>(R.id.repliesRecyclerView).isVisible =
            expanded
        findViewCached<AppCompatTextView>(R.id.showRepliesBtnTv).run {
            text = this@CommentView.context.getString(R.string.replies_label_counter, comment.repliesCount)
            setOnClickListener(CommentExpandClickListener(this@CommentView, comment))
        }

        // take never fails on a short list; take(6) of 5 replies returns all 5. With the default
        // portion of 0, no replies are passed until expandReplies runs.
        repliesAdapter.setCommentList(comment.replies.take(expandPortion))
        updateRepliesState()
    }

    private fun updateRepliesState() {
        comment?.let { currentComment ->
            // The adapter's last item is the load state footer
            repliesAdapter.loadStates = if (currentComment.repliesCount > repliesAdapter.itemCount - 1) {
                listOf(PagingState.MoreState.INSTANCE)
            } else {
                listOf(PagingState.CompleteState.INSTANCE)
            }
            // The footer sits right after the comments, so its position equals comments.size.
            repliesAdapter.notifyItemChanged(repliesAdapter.comments.size)
        }
    }

    fun bindMessageText(
        textView: TextViewWithLinkTouch,
        comment: Comment
    ) {
        val formattedText = buildSpannedString {
            append(comment.message)

            // Relative creation time in gray after the message
            color(textView.getColor(R.color.oslo_gray)) {
                // dateCreatedAt is read as epoch milliseconds and formatted relative to the
                // current time.
                append(" ${DateUtils.getRelativeTimeSpanString(comment.dateCreatedAt)}")
            }
        }

        // Mention spans are applied to the whole text, including the time suffix.
        textView.text = mentionStyler.applyMentionSpans(SpannableString.valueOf(formattedText), comment.mentions)
    }

    fun bindLikeSection(comment: Comment) {
        findViewCached<LinearLayout>(R.id.likeSection).setOnClickListener {
            commentListener?.onDelete(comment)
        }
        findViewCached<AppCompatImageView>(R.id.likeBtnIv).setImageResource(
            if (comment.likedByCurrentUser) {
                R.drawable.ic_heart_filled
            } else {
                R.drawable.ic_heart_outlined
            }
        )
        // A count of zero shows blank text instead of "0".
        findViewCached<TextView>(R.id.likesCounterTv).text = if (comment.likesCount == 0) {
            ""
        } else {
            comment.likesCount.toString()
        }
        findViewCached<View>(R.id.likedByCreatorTv).isVisible = comment.likedByCreator
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view != null) {
            return view as T
        } else {
            view = findViewById<T>(id)
            viewCache!![id] = view
            return view as T
        }
    }

    companion object {
        const val DEFAULT_PORTION = 0

        @JvmStatic
        fun expandReplies(commentView: CommentView, comment: Comment) {
            commentView.expandPortion = commentView.expandPortion + 3
            commentView.repliesAdapter.setCommentList(comment.replies.take(commentView.expandPortion))
            commentView.updateRepliesState()
            commentView.expandChangeListener?.onCommentCountChanged(
                comment,
                commentView.expandPortion
            )

        }
    }
}
