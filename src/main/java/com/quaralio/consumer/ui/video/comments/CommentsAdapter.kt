/*
 * Renders comments plus, when hasMore is set, one trailing load-more row. Replacing the list
 * through setCommentList triggers a diff dispatch keyed by comment id. Binding reads per-comment
 * expansion state kept in expandedIds and expandPortions, which CommentView updates through the
 * holder's callbacks. The trailing row's buttons follow the last paging state.
 */
package com.quaralio.consumer.ui.video.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.common.applyAvatarWithPlaceholder
import app.common.autoNotify
import app.feature.common.DiffDispatcher
import app.media.gone
import app.media.setVisibility
import app.media.visible
import app.common.onItemClick
import app.common.onLongClick as onItemLongClick
import d.a.b.a.a.comments.CommentCallbacks
import d.a.b.a.a.comments.CommentListeners
import d.a.b.a.a.comments.PagingState
import app.ui.widgets.CommentListener
import com.quaralio.R
import com.quaralio.consumer.ui.view.CircleOutlineImageView
import com.quaralio.consumer.ui.view.CommentView
import com.quaralio.consumer.ui.view.TextViewWithLinkTouch
import kotlin.properties.Delegates.observable

class CommentsAdapter(
    private val hasMore: Boolean,
    private val isCompact: Boolean,
    private val loadMoreCallback: (() -> Unit)?,
    private val commentsListener: CommentCallbacks
) : RecyclerView.Adapter<ViewHolder>(), DiffDispatcher {

    /**
     * Every reassignment diffs old against new, treats items with equal id as the same item and
     * passes "PAYLOAD" along; private set routes changes through setCommentList.
     */
    var comments by
        observable<List<Comment>>(emptyList()) { _, old, new ->
            diffAndDispatch(
                this,
                old,
                new,
                "PAYLOAD"
            ) { old, new -> old.id == new.id }
        }
        private set

    /**
     * Only the last element is read, on the next bind of the trailing row; assigning it does not
     * notify the adapter.
     */
    var loadStates = emptyList<PagingState>()

    fun setCommentList(commentList: List<Comment>) {
        this.comments = commentList
    }

    /**
     * Ids of expanded comments, added or removed by onCommentLiked below and pruned during
     * binding.
     */
    private val expandedIds = LinkedHashSet<Int?>()
    /**
     * Per-comment portion reported by onCommentCountChanged; absent ids fall back to 3 when bound.
     */
    private val expandPortions = LinkedHashMap<Int?, Int>()

    private val sharedPool by lazy { RecyclerView.RecycledViewPool() }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Requests the next page once binding reaches the last 10 items
        if (position >= itemCount - 10) loadMoreCallback?.invoke()

        if (holder is CommentViewHolder) {

            val commentView = holder.commentView

            val comment = comments[position]

            // A comment with no replies loses its expanded flag, so it is bound collapsed.
            if (comment.repliesCount == 0) expandedIds.removeIf { comment.id == it }

            val isExpanded = expandedIds.contains(comment.id)
            // 3 is the default expand portion
            val expandPortion = expandPortions[comment.id] ?: 3
            // Set before binding so the bind below sees the current expansion.
            commentView.expanded = isExpanded
            commentView.expandPortion = expandPortion

            // Compact mode delegates all binding to CommentView; full mode binds each subview
            // here.
            if (isCompact) commentView.bindComment(comment)
            else {
                commentView.comment = comment
                val profileIv = commentView.findViewCached<CircleOutlineImageView>(R.id.profileIv)
                profileIv.applyAvatarWithPlaceholder(
                    comment.author.profilePhotoUrl,
                    comment.author.initials,
                    20f
                )
                val labelCreator = commentView.findViewCached<View>(R.id.labelCreator)
                labelCreator.setVisibility(comment.byCreator)
                val usernameTv = commentView.findViewCached<AppCompatTextView>(R.id.usernameTv)
                usernameTv.text = comment.author.getFullNameWithBage(commentView.context)
                val commentTextTv =
                    commentView.findViewCached<TextViewWithLinkTouch>(R.id.commentTextTv)
                commentView.bindMessageText(commentTextTv, comment)


                commentView.bindLikeSection(comment)

                val showRepliesBtn =
                    commentView.findViewCached<AppCompatTextView>(R.id.showRepliesBtnTv)

                // Full mode always hides the replies button and nested list.
                showRepliesBtn.gone()

                val repliesRv = commentView.findViewCached<RecyclerView>(R.id.repliesRecyclerView)

                repliesRv.gone()
            }
        } else if (holder is LoadingMoreViewHolder) {
            // With no paging states the row is left as is and no click listeners are attached.
            if (loadStates.isNotEmpty()) {
                loadStates.last().let { state ->
                    when (state) {
                        is PagingState.MoreState -> {
                            holder.hideBtn.visible()
                            holder.loadMoreBtn.visible()
                        }
                        is PagingState.CompleteState -> {
                            holder.loadMoreBtn.gone()
                            holder.hideBtn.visible()
                        }
                        else -> return@let
                    }
                    holder.progress.gone()
                }

                // Listeners are attached again on each bind, replacing the previous ones.
                holder.loadMoreBtn.setOnClickListener {
                    commentsListener.onRefresh()
                }

                holder.hideBtn.setOnClickListener {
                    commentsListener.onLoadMore()
                }
            }
        }
    }


    override fun getItemCount() = comments.size + if (hasMore) 1 else 0

    /**
     * Layout ids double as view types, so onCreateViewHolder inflates viewType directly.
     */
    override fun getItemViewType(position: Int) =
        if (position == comments.size) loadMoreViewType else commentViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false).let { view ->
            if (viewType == commentViewType) CommentViewHolder(view)
            else LoadingMoreViewHolder(view)
        }

    inner class CommentViewHolder(itemView: View) :
        ViewHolder(itemView), CommentListener {
        /**
         * Forced in init, which also gives the view the adapter's listener.
         */
        val commentView by lazy {
            itemView.findViewById<CommentView>(R.id.commentView)
                .apply {
                    commentListener = commentsListener
                }
        }

        override fun onCommentLiked(comment: Comment, liked: Boolean) {
            if (liked) expandedIds.add(comment.id)
            else expandedIds.remove(comment.id)
        }

        override fun onCommentCountChanged(comment: Comment, count: Int) {
            expandPortions[comment.id] = count
        }

        init {
            // All comment rows share one pool for their nested reply lists.
            commentView.recyclerView.setRecycledViewPool(sharedPool)
            commentView.expandChangeListener = this
            // Lets CommentView ask for this holder's current adapter position.
            commentView.adapterPositionListener = {
                adapterPosition
            }
            // The position indexes comments, valid because this holder only backs comment rows.
            onItemClick(itemView) {
                commentsListener.onCommentClick(comments[it], adapterPosition)
            }
            onItemLongClick(itemView) {
                commentsListener.onReplyTo(comments[it], null)
            }
        }
    }

    inner class LoadingMoreViewHolder(itemView: View) :
        ViewHolder(itemView) {
        val loadMoreBtn by lazy { itemView.findViewById<AppCompatTextView>(R.id.moreBtn) }
        val hideBtn by lazy { itemView.findViewById<AppCompatTextView>(R.id.hideBtnTv) }
        val progress by lazy { itemView.findViewById<ProgressBar>(R.id.progress) }
    }

    companion object {
        private val commentViewType = R.layout.item_comment
        private val loadMoreViewType = R.layout.item_load_more

        /**
         * Builds a fresh CommentListeners, runs the config block on it and hands it to the
         * adapter, so callbacks are set before any row binds; the defaults give compact mode with
         * no trailing row.
         */
        fun create(
            hasMore: Boolean = false,
            isCompact: Boolean = true,
            loadMoreBlock: (() -> Unit)? = null,
            adapterConfig: (CommentListeners.() -> Unit)
        ): CommentsAdapter {
            val listeners = CommentListeners()
            listeners.adapterConfig()
            return CommentsAdapter(hasMore, isCompact, loadMoreBlock, listeners)
        }
    }

}
