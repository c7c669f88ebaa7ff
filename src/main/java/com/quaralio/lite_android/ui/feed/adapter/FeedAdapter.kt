package com.quaralio.lite_android.ui.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.FragmentNavigator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.Prizes
import app.model.feed.PageCallbacks
import com.google.android.exoplayer2.SimpleExoPlayer
import app.databinding.FeedReactionItemBinding
import app.feed.click.FeedItem
import app.feed.click.GridVideoListener
import app.feed.click.NominationTapRunnable
import app.feed.click.PostOpenRunnable
import app.feed.click.ReactionGridListener
import app.feed.model.CreatedNomination
import app.feed.model.CreatedPost
import app.feed.model.CreatedReaction
import app.navigation.core.ui.ControlledBindingHolder
import app.navigation.core.ui.DefaultDiffCallback
import com.quaralio.BR
import com.quaralio.R
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventReaction
import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition

/**
 * The team feed's list: its events as rows, and the callbacks that the rows' listeners and
 * runnables read at click time (each unset callback drops its click).
 */
class FeedAdapter : ListAdapter<FeedItem, ControlledBindingHolder<ViewDataBinding>>(DefaultDiffCallback<FeedItem>()) {

    @JvmField var onItemClick: ((FeedEvent) -> Unit)? = null
    @JvmField var onUserClick: ((Long, String) -> Unit)? = null
    @JvmField var onAttachmentClick: ((FeedAttachment, Long) -> Unit)? = null
    @JvmField var videoClickListener: ((FeedAttachment, Long) -> Unit)? = null
    @JvmField var detailsNavigator: ((FeedEvent, FeedDetailsSharedTransition, FragmentNavigator.Extras) -> Unit)? = null
    @JvmField var prizeRateClickHandler: ((PrizeRate) -> Unit)? = null
    @JvmField var hasMoreItems: Boolean = false
    @JvmField var onRetryAction: (() -> Unit)? = null
    @JvmField var onRefreshAction: (() -> Unit)? = null
    @JvmField var onLoadingRetry: (() -> Unit)? = null
    @JvmField var onNoFeedsButtonClicked: (() -> Unit)? = null
    @JvmField var onFeedItemClickListener: ((CreatedReaction) -> Unit)? = null
    @JvmField var onTreasureOnClickListener: ((CreatedReaction) -> Unit)? = null
    @JvmField var primaryNominationListener: @JvmSuppressWildcards ((CreatedNomination) -> Unit)? = null
    @JvmField var secondaryNominationListener: @JvmSuppressWildcards ((CreatedNomination) -> Unit)? = null
    @JvmField var onPostClick: ((CreatedPost) -> Unit)? = null
    @JvmField var onPostLongClick: ((CreatedPost) -> Unit)? = null
    // Set by FeedFragment
    var lifecycleOwner: LifecycleOwner? = null
    var onSolterexClosed: (() -> Unit)? = null
    var onLastUpdateChanged: ((Long) -> Unit)? = null
    var onRefreshing: ((Boolean) -> Unit)? = null
    var onHeaderStateChanged: ((Prizes) -> Unit)? = null
    var onUpdateLikeClick: ((FeedEvent) -> Unit)? = null
    var onLikeClick: ((FeedEvent, Int) -> Unit)? = null
    var onCommentClick: ((FeedEvent) -> Unit)? = null
    var onMoreClick: ((FeedEvent) -> Unit)? = null
    var onShareClick: ((FeedEvent) -> Unit)? = null
    var onCreateNominationClick: (() -> Unit)? = null
    var onSaveSolterexClosed: (() -> Unit)? = null
    var onCreatePostClick: PageCallbacks? = null
    var onSolterexVisible: ((Boolean) -> Unit)? = null
    var onLoadingChanged: ((Boolean) -> Unit)? = null
    var onFeedItemsChanged: (() -> Unit)? = null
    /** The two preview players, one for the even rows and one for the odd. */
    val evenRowHighlight = MutableLiveData<SimpleExoPlayer>()
    val oddRowHighlight = MutableLiveData<SimpleExoPlayer>()
    /** The feed's top rows (surprise cards and banners), kept apart from its events. */
    val topItems = mutableListOf<FeedItem>()

    fun updateFeed(items: List<FeedItem>) = submitList(items) { onFeedItemsChanged?.invoke() }

    fun startVideoPreview(holder: RecyclerView.ViewHolder) { playerFor(holder)?.playWhenReady = true }

    fun stopVideoPreview(holder: RecyclerView.ViewHolder) { playerFor(holder)?.playWhenReady = false }

    private fun playerFor(holder: RecyclerView.ViewHolder) =
        (if (holder.bindingAdapterPosition % 2 == 0) evenRowHighlight else oddRowHighlight).value

    fun getItemAt(position: Int): FeedItem? = currentList.getOrNull(position)

    /** Opens the post's details with its card as the shared element. */
    fun openPostDetails(holder: ControlledBindingHolder<*>, post: FeedEventPost) {
        val card = holder.itemView.findViewById<CardView>(R.id.cvContainer)
        val extras = FragmentNavigator.Extras.Builder().run {
            addSharedElement(card, card.transitionName)
            build()
        }
        detailsNavigator?.invoke(post, FeedDetailsSharedTransition(card.transitionName), extras)
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FeedEventPost -> R.layout.lite_item_feed_post
        is FeedEventNomination -> R.layout.lite_item_feed_nomination
        is FeedEventReaction -> R.layout.lite_item_feed_reaction
        else -> R.layout.lite_item_feed_progress
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlledBindingHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return ControlledBindingHolder(binding, binding.root, 0)
    }

    override fun onBindViewHolder(holder: ControlledBindingHolder<ViewDataBinding>, position: Int) {
        // Each row's layout takes its event as its item variable
        holder.binding.setVariable(BR.item, getItem(position))
        when (getItem(position)) {
            is FeedEventPost -> {
                holder.itemView.setOnClickListener { PostOpenRunnable(this, position, holder).run() }
                // The row's action buttons: like, comment, share and the likes count, with its
                // counts; the header's more button (one's own post) opens the delete/edit sheet
                val post = getItem(position) as FeedEventPost
                holder.binding.setVariable(BR.isLiked, post.liked)
                holder.binding.setVariable(BR.likesCount, post.likesCount)
                holder.binding.setVariable(BR.commentsCount, post.commentsCount)
                holder.binding.setVariable(BR.itemActionListener, Runnable { onLikeClick?.invoke(post, position) })
                holder.binding.setVariable(BR.clickListener, Runnable { onCommentClick?.invoke(post) })
                holder.binding.setVariable(BR.eventClickListener, Runnable { onUpdateLikeClick?.invoke(post) })
                holder.binding.setVariable(BR.itemLongClickListener, Runnable { onShareClick?.invoke(post) })
                holder.binding.setVariable(BR.isEditable, post.isEditable)
                holder.binding.setVariable(BR.moreClickListener, Runnable { onMoreClick?.invoke(post) })
                // The post's media grid: a video plays (videoClickListener), another item opens the post
                holder.binding.setVariable(BR.imageGridListener, GridVideoListener(this, position, holder))
            }
            is FeedEventNomination -> holder.itemView.setOnClickListener { NominationTapRunnable(this, position, holder).run() }
            is FeedEventReaction -> (holder.binding as FeedReactionItemBinding).setImageClickListener(ReactionGridListener(this, position, holder))
        }
        holder.binding.executePendingBindings()
    }

    companion object {
        @JvmStatic
        fun getItemAt(adapter: FeedAdapter, position: Int): FeedItem? = adapter.getItemAt(position)
    }
}
