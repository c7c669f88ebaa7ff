/*
 * Shows a feed event's detail screen as one mixed RecyclerView list of FeedItem values: events,
 * comments, replies, "more replies" rows, attachments and spacers. getItemViewType maps each item
 * class to a view-type number, and each number has its own data-binding layout. Binding fills the
 * layout's variables with item fields and small Runnable or listener objects; when run, these
 * forward the item or its ids to nullable callback properties that the host assigns. DiffCallback
 * emits string keys for like, comment-count and -1L-to-real-id changes, and the payload overload
 * of onBindViewHolder applies those keys as partial rebinds. The attached RecyclerView is stored
 * so that expand and count changes can animate through a delayed transition.
 */
package com.quaralio.lite_android.ui.feed.feed_details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.quaralio.BR
import com.quaralio.R
import app.navigation.core.ui.BindingViewHolder
import app.databinding.CommentBinding
import app.databinding.CommentLikeBinding
import app.databinding.FeedPostBinding
import app.databinding.FeedNominationBinding6 as LiteItemFeedDetailsNominationBinding
import app.databinding.FeedNominationBinding8 as LiteItemFeedDetailsNominationMultipleBinding
import com.quaralio.lite_android.io.enums.GridContentType
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventPrize
import com.quaralio.lite_android.io.model.feed.FeedEventReaction
import com.quaralio.lite_android.io.model.feed.Mention
import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import app.feed.comment.MoreRepliesItem
import app.feed.details.listeners.*
import unnamed.FeedDetailsAdapterRunnable
import unnamed.FeedDetailsRunnable
import app.feed.click.FeedItem
import app.feed.click.SpacerFeedItem
import app.feed.click.SurpriseCardItem
import com.quaralio.lite_android.ui.view.feed.ImagesGridView
import d.a.a.r.y.a.mention.MentionSpanHost

/**
 * Every callback below is called with ?.invoke, so leaving a property null makes the matching tap
 * or event do nothing. The host can set or replace these properties at any time, because the
 * listeners read them only when they run.
 */
class FeedDetailsAdapter : ListAdapter<FeedItem, RecyclerView.ViewHolder>(DiffCallback),
    MentionSpanHost.OnMentionClickListener {

    /**
     * Runs at the start of every full bind, before any layout variable is set. A partial rebind
     * that handles a non-empty payload skips it.
     */
    @JvmField var onItemBound: ((FeedItem, Int) -> Unit)? = null
    @JvmField var onEventClicked: ((FeedEvent) -> Unit)? = null
    /**
     * Receives the event from listener type 1 of EventClickRunnable, which is bound as
     * clickListener on event rows.
     */
    @JvmField var onEventAction: ((FeedItem) -> Unit)? = null
    /**
     * Receives an item and its position from itemActionListener, on both event rows and attachment
     * or multi-post rows.
     */
    @JvmField var onItemAction: ((FeedItem, Int) -> Unit)? = null
    @JvmField var onItemLongClicked: ((FeedItem) -> Unit)? = null
    @JvmField var onItemClicked: ((FeedItem) -> Unit)? = null
    @JvmField var onCommentClicked: ((FeedComment) -> Unit)? = null
    @JvmField var onCommentItemClicked: ((FeedComment, Int) -> Unit)? = null
    @JvmField var onCommentReplyClicked: ((CommentReply, Int) -> Unit)? = null
    @JvmField var onLikeClicked: ((Long) -> Unit)? = null
    @JvmField var onReactionClicked: ((Long) -> Unit)? = null
    @JvmField var onCommentsCountClicked: ((Long) -> Unit)? = null
    /**
     * The default lambda ignores its arguments, so avatar taps do nothing until the host replaces
     * it. The user id arrives widened to Long, together with the full name.
     */
    @JvmField var onAvatarClicked: ((Long, String) -> Unit)? = { _, _ -> }
    /**
     * Fed by onMentionClick. The default lambda only reads the mention's full name and returns
     * nothing.
     */
    @JvmField var onUserMentionClicked: ((Mention) -> Unit)? = { it.userFullName }
    /**
     * Set in onAttachedToRecyclerView and cleared on detach. While it is null, animateChanges does
     * nothing.
     */
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var onAttachmentClicked: ((FeedAttachment) -> Unit)? = null

    /**
     * attachToParent is false because RecyclerView adds item views itself. The parent is still
     * passed so that the root's layout params are resolved against it.
     */
    fun inflateBinding(layoutId: Int, group: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(group.context), layoutId, group, false
        )
    }

    /**
     * Matches the size of the list last submitted to ListAdapter.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * onCreateViewHolder and bindViewHolder both switch on these numbers, so all three must stay
     * in step. An item that matches no branch keeps 0, the same type as a single nomination.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        var result = 0

        when (item) {
            is FeedComment -> result = 3

            is FeedEventPost ->
                result = if (item.parent.attachments.size > 1) {
                    // A post with more than one attachment uses the multi layout, which is bound
                    // with bindCommonActions. For example, 3 attachments give 9.
                    9
                } else {
                    // A post with zero or one attachment gets type 1, which uses bindEventFields
                    // and the image grid.
                    1
                }

            is FeedEventNomination -> {
                // A nomination counts as multiple if either list has more than one entry. For
                // example, 1 sub-category and 2 candidates give 6, while 1 and 1 give 0.
                result = if (item.parent.subCategories.size > 1 || item.parent.candidates.size > 1) {
                    6
                } else {
                    0
                }
            }
            is SpacerFeedItem ->
                result = 7
            is FeedEventPrize ->
                result = 2
            is CommentReply ->
                result = 4
            is MoreRepliesItem ->
                result = 5
            is FeedAttachment ->
                result = 8
            is FeedEventReaction ->
                result = 10
        }
        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built by onCreateViewHolder is a BindingViewHolder, so this cast holds for
        // items created here.
        val viewHolder: BindingViewHolder<*> = holder as BindingViewHolder<*>
        bindViewHolder(position, viewHolder)
    }

    /**
     * Reads the item at position again and recomputes its view type, then sets the variables that
     * type's layout declares. Type 7 has no branch, so spacer rows get no variables.
     */
    fun bindViewHolder(position: Int, holder: BindingViewHolder<*>) {
        onItemBound?.invoke(getItem(position), position)
        when (getItemViewType(position)) {
            0 -> {
                bindEventFields(holder, position)
                (holder.binding as LiteItemFeedDetailsNominationBinding).run {
                    // Both nomination listeners take the adapter, so they reach the adapter's
                    // callbacks when fired.
                    multipleNominationListener = FeedAttachmentNominationListener(this@FeedDetailsAdapter)
                    singleNominationListener = UserNominationListener(this@FeedDetailsAdapter)
                }
            }
            1 -> {
                bindEventFields(holder, position)
                // The grid listener captures the post object itself, not the position.
                val post = this@FeedDetailsAdapter.getItem(position) as FeedEventPost
                holder.binding.setVariable(
                    BR.imageGridListener,
                    ImageGridPostListener(this@FeedDetailsAdapter, post)
                )
                // Replaced with an empty lambda on every bind, so any callback set on this reused
                // grid view earlier is dropped.
                holder.itemView.findViewById<ImagesGridView>(R.id.vImageGrid).onViewInflated = { }
            }
            2 -> {
                bindEventFields(holder, position)
                val itemPrize = this@FeedDetailsAdapter.getItem(position) as FeedEventPrize
                val prizeText: String?
                val prizeImageUrl: String?
                if (itemPrize.parent.isPremium) {
                    prizeText = itemPrize.parent.name
                    val media = itemPrize.parent.prizesMedia.find {
                        it.attachment.resourceType == GridContentType.PHOTO
                    }
                    prizeImageUrl = media?.attachment?.fileUrl
                        ?: itemPrize.parent.prizesMedia.firstOrNull()?.attachment?.let {
                            if (it.resourceType == GridContentType.PHOTO) {
                                it.fileUrl
                            } else {
                                it.fileThumbnailUrl
                            }
                        } ?: ""

                } else {
                    // A non-premium prize shows the sticker's name and image instead of any media.
                    prizeText = itemPrize.parent.sticker.name
                    prizeImageUrl = itemPrize.parent.sticker.imageUrl
                }
                holder.binding.setVariable(BR.text, prizeText)
                holder.binding.setVariable(BR.imageUrl, prizeImageUrl)
                holder.binding.setVariable(BR.adapterListener, ImageLoadListener(this@FeedDetailsAdapter))
            }
            3 -> {
                // Comment rows do not use bindEventFields. The comment, its like state and the
                // formatter are set directly.
                val itemComment = this@FeedDetailsAdapter.getItem(position) as FeedComment
                holder.binding.setVariable(BR.comment, itemComment)
                holder.binding.setVariable(BR.isLiked, itemComment.liked)
                holder.binding.setVariable(BR.likesCount, itemComment.likesCount)
                holder.binding.setVariable(BR.formatter, this@FeedDetailsAdapter)
                // Placeholder comments (id == -1L) get no-op listeners
                if (itemComment.id == -1L) {
                    holder.binding.setVariable(BR.itemActionListener, NoOpRunnable.ZERO)
                    holder.binding.setVariable(BR.commentClickListener, NoOpRunnable.ONE)
                    holder.binding.setVariable(BR.avatarClickListener, NoOpRunnable.TWO)
                } else {
                    // The reply runnable captures this position and the comment at bind time. Item
                    // runnable 4 goes to onCommentClicked, and 5 sends the author's id and name to
                    // onAvatarClicked.
                    holder.binding.setVariable(BR.itemActionListener, ReplyClickRunnable(0, position, this@FeedDetailsAdapter, itemComment))
                    holder.binding.setVariable(BR.commentClickListener, ItemClickRunnable(4, this@FeedDetailsAdapter, itemComment))
                    holder.binding.setVariable(BR.avatarClickListener, ItemClickRunnable(5, this@FeedDetailsAdapter, itemComment))
                }
            }
            4 -> {
                val itemReply = this@FeedDetailsAdapter.getItem(position) as CommentReply
                holder.binding.setVariable(BR.comment, itemReply)
                holder.binding.setVariable(BR.isLiked, itemReply.liked)
                holder.binding.setVariable(BR.likesCount, itemReply.likesCount)
                // Same -1L split as comments. The formatter is set in both branches, and reply
                // layouts get no commentClickListener.
                if (itemReply.id == -1L) {
                    holder.binding.setVariable(BR.itemActionListener, NoOpRunnable.THREE)
                    holder.binding.setVariable(BR.formatter, this@FeedDetailsAdapter)
                    holder.binding.setVariable(BR.avatarClickListener, NoOpRunnable.FOUR)
                } else {
                    holder.binding.setVariable(BR.itemActionListener, ReplyClickRunnable(1, position, this@FeedDetailsAdapter, itemReply))
                    holder.binding.setVariable(BR.formatter, this@FeedDetailsAdapter)
                    // Item runnable type 0 reads userId and userFullName from the reply.
                    holder.binding.setVariable(BR.avatarClickListener, ItemClickRunnable(0, this@FeedDetailsAdapter, itemReply))
                }
            }
            5 -> {
                val item = this@FeedDetailsAdapter.getItem(position) as MoreRepliesItem
                holder.binding.setVariable(BR.item, item)
                // All three buttons on the more-replies row forward the parent commentId, to
                // onReactionClicked, onLikeClicked and onCommentsCountClicked respectively.
                holder.binding.setVariable(BR.reactionClickListener, ItemClickRunnable(1, this@FeedDetailsAdapter, item))
                holder.binding.setVariable(BR.likeClickListener, ItemClickRunnable(2, this@FeedDetailsAdapter, item))
                holder.binding.setVariable(BR.commentsClickListener, ItemClickRunnable(3, this@FeedDetailsAdapter, item))
            }
            6 -> {
                bindEventFields(holder, position)
                (holder.binding as LiteItemFeedDetailsNominationMultipleBinding).run {
                    multipleListener = FeedAttachmentMultipleNominationListener(this@FeedDetailsAdapter)
                    singleListener = UserNominationSelectListener(this@FeedDetailsAdapter)
                }
            }
            // Attachment rows bind the item through bindCommonActions rather than as an event. The
            // counts and like state come from the attachment itself.
            8 -> {
                bindCommonActions(holder, position)
                val attachment = getItem(position) as FeedAttachment

                holder.binding.setVariable(BR.isLiked, attachment.liked)
                holder.binding.setVariable(BR.likesCount, attachment.likesCount)
                holder.binding.setVariable(BR.commentsCount, attachment.commentsCount)
                holder.binding.setVariable(
                    BR.eventClickListener,
                    PostCallbackRunnable(
                        this@FeedDetailsAdapter,
                        position
                    )
                )
                holder.binding.setVariable(
                    BR.attachmentClickListener,
                    AttachmentClickListener(this)
                )
            }
            // Multi-attachment posts use bindCommonActions, so their click goes to onItemClicked
            // rather than onEventAction. isEditable is set only for this layout.
            9 -> {
                bindCommonActions(holder, position)
                val post = getItem(position) as FeedEventPost

                holder.binding.setVariable(BR.isEditable, post.isEditable)
                holder.binding.setVariable(BR.isLiked, post.liked)
                holder.binding.setVariable(BR.likesCount, post.likesCount)
                holder.binding.setVariable(BR.commentsCount, post.commentsCount)
                holder.binding.setVariable(BR.formatter, this@FeedDetailsAdapter)
                holder.binding.setVariable(
                    BR.eventClickListener,
                    PostCallbackTask(
                        this@FeedDetailsAdapter,
                        position
                    )
                )
            }
            10 -> {
                bindEventFields(holder, position)
                val reaction = getItem(position) as FeedEventReaction
                // The reaction listener captures the reaction object. Its grid callback is reset
                // the same way as for type 1.
                holder.binding.setVariable(BR.imageGridListener, ImageGridReactionListener(this, reaction))
                holder.itemView.findViewById<ImagesGridView>(R.id.vImageGrid).onViewInflated = { }
            }
        }
    }

    /**
     * Shared by types 0, 1, 2, 6 and 10. EventClickRunnable types 0 to 3 forward to onItemAction,
     * onEventAction, onItemLongClicked and onEventClicked. Each runnable stores only the position
     * and looks the item up when run.
     */
    fun bindEventFields(
        holder: BindingViewHolder<*>,
        position: Int
    ) {
        val event = getItem(position) as FeedEvent
        holder.binding.setVariable(BR.event, event)
        holder.binding.setVariable(BR.itemActionListener, EventClickRunnable(0, this, position))
        holder.binding.setVariable(BR.clickListener, EventClickRunnable(1, this, position))
        holder.binding.setVariable(BR.itemLongClickListener, EventClickRunnable(2, this, position))
        holder.binding.setVariable(BR.eventClickListener, EventClickRunnable(3, this, position))
        // Expanding a row changes its height, so animateChanges runs first and the neighbouring
        // rows slide instead of jumping.
        holder.binding.setVariable(BR.expandListener, Runnable { animateChanges() })
        holder.binding.setVariable(BR.isLiked, event.liked)
        holder.binding.setVariable(BR.likesCount, event.likesCount)
        holder.binding.setVariable(BR.commentsCount, event.commentsCount)
        holder.binding.setVariable(BR.formatter, this@FeedDetailsAdapter)
    }

    /**
     * Used by types 8 and 9. FeedEventClickRunnable does not cast to FeedEvent, so the same
     * listeners work for FeedAttachment items.
     */
    fun bindCommonActions(
        holder: BindingViewHolder<*>,
        position: Int
    ) {
        holder.binding.setVariable(BR.item, getItem(position))
        holder.binding.setVariable(BR.itemActionListener, FeedEventClickRunnable(0, this, position))
        holder.binding.setVariable(BR.clickListener, FeedEventClickRunnable(1, this, position))
        holder.binding.setVariable(BR.itemLongClickListener, FeedEventClickRunnable(2, this, position))
    }

    /**
     * Inflates one layout per view type and wraps it without a second argument. Any unknown type
     * falls back to the comment layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            0 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_nomination, parent), null)
            1 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_post, parent), null)
            2 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_won_prise, parent), null)
            3 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_comment, parent), null)
            4 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_comment_reply, parent), null)
            5 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_more_replies, parent), null)
            6 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_nomination_multiple, parent), null)
            // Type 7 (SpacerFeedItem) has no case in bindViewHolder, so this layout is shown
            // exactly as inflated.
            7 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_comments_empty, parent), null)
            8 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_attachment, parent), null)
            9 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_post_multi, parent), null)
            10 -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_reaction, parent), null)
            else -> BindingViewHolder(inflateBinding(R.layout.lite_item_feed_details_comment, parent), null)
        }
        return viewHolder
    }

    /**
     * For layouts that have a description or comment text view, calls cancelJob on it before the
     * holder is reused for another item. Other bindings need no cleanup.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<*>
        super.onViewRecycled(holder)
        when (val binding = holder.binding) {
            is LiteItemFeedDetailsNominationBinding -> binding.tvDescription.cancelJob()
            is FeedPostBinding -> binding.tvDescription.cancelJob()
            is LiteItemFeedDetailsNominationMultipleBinding -> binding.vDescription.cancelJob()
            is CommentBinding -> binding.tvComment.cancelJob()
            is CommentLikeBinding -> binding.tvComment.cancelJob()
        }
    }

    /**
     * Shared instances bound to -1L comment and reply rows so that taps on them do nothing. The
     * private constructor means only these five exist, and each one's run returns without any
     * action.
     */
    class NoOpRunnable private constructor(private val type: Int) : Runnable {
        companion object {
            val ZERO = NoOpRunnable(0)
            val ONE = NoOpRunnable(1)
            val TWO = NoOpRunnable(2)
            val THREE = NoOpRunnable(3)
            val FOUR = NoOpRunnable(4)
        }

        override fun run() {
            when (type) {
                0, 1, 2, 3, 4 -> Unit
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The type selects both the callback and the cast applied to item. Types 0 and 5 need a
     * CommentReply or FeedComment, types 1 to 3 a MoreRepliesItem, and type 4 a FeedComment.
     * Pairing a type with any other item class throws ClassCastException when the runnable runs.
     */
    class ItemClickRunnable(private val type: Int, private val adapter: FeedDetailsAdapter, private val item: Any) : Runnable {
        override fun run() {
            when (type) {
                0 -> adapter.onAvatarClicked?.invoke((item as CommentReply).userId.toLong(), item.userFullName)
                1 -> adapter.onReactionClicked?.invoke((item as MoreRepliesItem).commentId)
                2 -> adapter.onLikeClicked?.invoke((item as MoreRepliesItem).commentId)
                3 -> adapter.onCommentsCountClicked?.invoke((item as MoreRepliesItem).commentId)
                4 -> adapter.onCommentClicked?.invoke(item as FeedComment)
                5 -> adapter.onAvatarClicked?.invoke((item as FeedComment).userId.toLong(), item.userFullName)
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Stores only the index and fetches the item when run, so it reports whatever item sits at
     * that index at tap time. That item must be a FeedEvent for the cast to hold.
     */
    class EventClickRunnable(private val type: Int, private val adapter: FeedDetailsAdapter, private val index: Int) : Runnable {
        override fun run() {
            when (type) {
                0 -> adapter.onItemAction?.invoke(getItemAt(adapter, index) as FeedEvent, index)
                1 -> adapter.onEventAction?.invoke(getItemAt(adapter, index) as FeedEvent)
                2 -> adapter.onItemLongClicked?.invoke(getItemAt(adapter, index) as FeedEvent)
                3 -> adapter.onEventClicked?.invoke(getItemAt(adapter, index) as FeedEvent)
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Same lookup-at-run-time approach as EventClickRunnable but without a cast, so type 1 hands
     * any FeedItem to onItemClicked.
     */
    class FeedEventClickRunnable(private val type: Int, private val adapter: FeedDetailsAdapter, private val position: Int) : Runnable {

        override fun run() {
            when (type) {
                0 -> adapter.onItemAction?.invoke(getItemAt(adapter, position), position)
                1 -> adapter.onItemClicked?.invoke(getItemAt(adapter, position))
                2 -> adapter.onItemLongClicked?.invoke(getItemAt(adapter, position))
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Unlike the index-based runnables, this one keeps the item captured at bind time. Type 0
     * expects a FeedComment and goes to onCommentItemClicked; type 1 expects a CommentReply and
     * goes to onCommentReplyClicked.
     */
    class ReplyClickRunnable(
        private val type: Int,
        private val position: Int,
        private val adapter: FeedDetailsAdapter,
        private val item: Any
    ) : Runnable {
        override fun run() {
            when (type) {
                0 -> {
                    adapter.onCommentItemClicked?.invoke(item as FeedComment, position)
                }
                1 -> {
                    adapter.onCommentReplyClicked?.invoke(item as CommentReply, position)
                }
                else -> throw NullPointerException()
            }
        }

    }

    /**
     * RecyclerView may merge several payloads into one list. Each payload is expected to be a List
     * of key strings from getChangePayload, because the first one is cast to List. A partial
     * rebind happens only if that first list is non-empty; otherwise the full bind runs.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as BindingViewHolder<*>
        if (payloads.isNotEmpty() && (payloads[0] as List<*>).isNotEmpty()) {
            val item = getItem(position)
            when (item) {
                is FeedEvent -> {
                    // Every payload list is applied in order. Non-list entries are skipped, and
                    // keys unknown to this item type are ignored.
                    payloads.forEach { outItem ->
                        (outItem as? List<*>)?.forEach { inItem ->
                            when (inItem) {
                                "liked" -> {
                                    holder.binding.setVariable(BR.isLiked, item.liked)
                                    holder.binding.setVariable(BR.likesCount, item.likesCount)
                                }
                                "comments_count" -> {
                                    // beginDelayedTransition records the layout before the count
                                    // changes, so it must be called before the new value is set.
                                    animateChanges()
                                    holder.binding.setVariable(BR.commentsCount, item.commentsCount)
                                }
                            }
                        }
                    }
                }
                is FeedComment -> {
                    payloads.forEach { outItem ->
                        (outItem as? List<*>)?.forEach { inItem ->
                            when (inItem) {
                                "liked" -> {
                                    holder.binding.setVariable(BR.isLiked, item.liked)
                                    holder.binding.setVariable(BR.likesCount, item.likesCount)
                                    // A like toggle re-sets the action listener from this holder
                                    // and the current item, so the listener reflects the new
                                    // state.
                                    holder.binding.setVariable(BR.itemActionListener, FeedDetailsRunnable(0, position, this, holder, item))
                                }
                                "comment_dummy" -> {
                                    // The comment has moved from id -1L to a real id, so the no-op
                                    // listeners from the full bind are swapped for
                                    // FeedDetailsRunnable ones. The comment and formatter are
                                    // rebound as well.
                                    holder.binding.setVariable(BR.comment, item)
                                    holder.binding.setVariable(BR.itemActionListener, FeedDetailsRunnable(1, position, this, holder, item))
                                    holder.binding.setVariable(BR.commentClickListener, FeedDetailsRunnable(2, position, this, holder, item))
                                    holder.binding.setVariable(BR.formatter, this@FeedDetailsAdapter)
                                    holder.binding.setVariable(BR.avatarClickListener, FeedDetailsRunnable(3, position, this, holder, item))
                                }
                            }
                        }
                    }
                }
                is CommentReply -> {
                    payloads.forEach { outItem ->
                        (outItem as? List<*>)?.forEach { inItem ->
                            when (inItem) {
                                "liked" -> {
                                    holder.binding.setVariable(BR.isLiked, item.liked)
                                    holder.binding.setVariable(BR.likesCount, item.likesCount)
                                    holder.binding.setVariable(BR.itemActionListener, FeedDetailsUpdateRunnable(this, holder, item, position))
                                }
                                "reply_dummy" -> {
                                    // The reply is read again by position, so the binding and the
                                    // listeners get the item the list holds now.
                                    val reply = getItem(position) as CommentReply
                                    holder.binding.setVariable(BR.comment, reply)
                                    holder.binding.setVariable(BR.itemActionListener, FeedDetailsAdapterRunnable(0, position, reply, this, holder, item))
                                    holder.binding.setVariable(BR.formatter, this@FeedDetailsAdapter)
                                    holder.binding.setVariable(BR.avatarClickListener, FeedDetailsAdapterRunnable(1, position, reply, this, holder, item))
                                }
                            }
                        }
                    }
                }
                is FeedAttachment -> {
                    payloads.forEach { outItem ->
                        (outItem as? List<*>)?.forEach { inItem ->
                            when (inItem) {
                                "liked" -> {
                                    holder.binding.setVariable(BR.isLiked, item.liked)
                                    holder.binding.setVariable(BR.likesCount, item.likesCount)
                                }
                                "comments_count" -> {
                                    animateChanges()
                                    holder.binding.setVariable(BR.commentsCount, item.commentsCount)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Plain notifications, and payloads that are empty or start with an empty list, fall
            // back to a full bind.
            bindViewHolder(position, holder)
        }
    }

    /**
     * Decides which old and new rows are the same item, whether their bound fields changed, and
     * which keys to send for a partial rebind.
     */
    object DiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) =
            when (oldItem) {
                is FeedEvent -> {
                    newItem is FeedEvent && newItem.id == oldItem.id
                }
                is SurpriseCardItem -> {
                    newItem is SurpriseCardItem
                }
                is FeedComment -> {
                    when {
                        newItem !is FeedComment -> {
                            false
                        }
                        // An old comment with id -1L matches a new one with a real id when the
                        // full names are equal. This lets that row be updated in place rather than
                        // removed and inserted. For example, old -1L and new 57 with the same name
                        // match; old 12 and new 57 do not.
                        newItem.id == oldItem.id ||
                                (newItem.id != -1L && oldItem.id == -1L && newItem.userFullName == oldItem.userFullName) -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                is CommentReply -> {
                    // A reply matches only another reply with an equal id.
                    newItem is CommentReply && newItem.id == oldItem.id
                }
                is MoreRepliesItem -> {
                    newItem is MoreRepliesItem && newItem.commentId == oldItem.commentId
                }
                is FeedAttachment -> {
                    newItem is FeedAttachment && newItem.id == oldItem.id
                }
                is SpacerFeedItem -> {
                    // Any two spacers match, and so do any two surprise cards, since each has no
                    // id to compare.
                    newItem is SpacerFeedItem
                }
                else -> {
                    // Other item types never match, so DiffUtil removes the old row and inserts
                    // the new one.
                    false
                }
            }

        /**
         * Compares only the fields that partial rebinds refresh: counts, liked, and ids for
         * comments and replies. A change elsewhere, such as in text, with equal counts leaves the
         * row unbound. Items that reach the else branch always count as unchanged.
         */
        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) =
            when (oldItem) {
                is FeedEvent -> {
                    when {
                        newItem is FeedEvent -> {
                            newItem.likesCount == oldItem.likesCount &&
                                    newItem.commentsCount == oldItem.commentsCount &&
                                    newItem.liked == oldItem.liked &&
                                    newItem.likesCount == oldItem.likesCount
                        }
                        else -> {
                            false
                        }
                    }
                }

                is FeedComment -> {
                    // Including id makes a -1L-to-real-id change count as a content change. This
                    // is what lets getChangePayload emit "comment_dummy".
                    newItem is FeedComment &&
                            newItem.repliesCount == oldItem.repliesCount &&
                            newItem.liked == oldItem.liked &&
                            newItem.likesCount == oldItem.likesCount &&
                            newItem.id == oldItem.id
                }
                is CommentReply -> {
                    newItem is CommentReply && newItem.liked == oldItem.liked && newItem.likesCount == oldItem.likesCount &&
                            newItem.id == oldItem.id
                }
                is MoreRepliesItem -> {
                    // For the more-replies row, the reply count, the expanded replies and the
                    // allLoaded flag decide whether it is rebound.
                    newItem is MoreRepliesItem && newItem.repliesCount == oldItem.repliesCount &&
                            newItem.expandedReplies == oldItem.expandedReplies &&
                            newItem.allLoaded == oldItem.allLoaded
                }
                is FeedAttachment -> {
                    newItem is FeedAttachment &&
                            newItem.likesCount == oldItem.likesCount &&
                            newItem.commentsCount == oldItem.commentsCount &&
                            newItem.liked == oldItem.liked &&
                            newItem.likesCount == oldItem.likesCount
                }
                else -> {
                    true
                }
            }

        /**
         * Collects string keys for the changed fields. For example, an event whose liked flag
         * flips and whose commentsCount goes from 3 to 4 yields ["liked", "comments_count"]. A
         * change only to likesCount yields nothing, so null is returned and the row gets a full
         * bind.
         */
        override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any? {
            val list = mutableListOf<String>()
            when {
                oldItem is FeedEvent && newItem is FeedEvent -> {
                    if (oldItem.liked != newItem.liked) list.add("liked")
                    if (oldItem.commentsCount != newItem.commentsCount) list.add("comments_count")
                }
                oldItem is FeedComment && newItem is FeedComment -> {
                    if (oldItem.liked != newItem.liked) list.add("liked")
                    if (oldItem.id == -1L && newItem.id != -1L) list.add("comment_dummy")
                }
                oldItem is CommentReply && newItem is CommentReply -> {
                    if (oldItem.liked != newItem.liked) list.add("liked")
                    if (oldItem.id == -1L && newItem.id != -1L) list.add("reply_dummy")
                }
                oldItem is FeedAttachment && newItem is FeedAttachment -> {
                    if (oldItem.liked != newItem.liked) list.add("liked")
                    if (oldItem.commentsCount != newItem.commentsCount) list.add("comments_count")
                }
            }
            return if (list.isEmpty()) null
            else list
        }
    }

    /**
     * Stores the list so that animateChanges has a view to run its transition on.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this@FeedDetailsAdapter.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this@FeedDetailsAdapter.recyclerView = null
    }

    /**
     * Starts a delayed transition over the whole list. It captures the current layout and animates
     * to the layout of the next frame. With sequential ordering, AutoTransition fades out, changes
     * bounds, then fades in, one after another.
     */
    fun animateChanges() {
        recyclerView?.run {
            val changeTransition = AutoTransition().apply {
                ordering = TransitionSet.ORDERING_SEQUENTIAL
            }
            TransitionManager.beginDelayedTransition(this, changeTransition)
        }
    }

    /**
     * getItem is protected in ListAdapter; this makes item lookup available to callers outside the
     * adapter.
     */
    fun getItemAt(position: Int): FeedItem = getItem(position)

    companion object {
        // The nested runnables fetch items through this helper, which calls the adapter's
        // protected getItem.
        private fun getItemAt(adapter: FeedDetailsAdapter, position: Int): FeedItem {
            return adapter.getItem(position)
        }

    }

    /**
     * Receives mention taps from the formatter's text spans and forwards the mention unchanged.
     */
    override fun onMentionClick(model: Mention) {
        onUserMentionClicked?.invoke(model)
    }
}
