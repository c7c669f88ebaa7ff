package com.quaralio.lite_android.ui.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.FragmentNavigator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.Prizes
import app.model.feed.PageCallbacks
import com.google.android.exoplayer2.SimpleExoPlayer
import d.a.a.r.y.a.mention.MentionSpanHost
import app.core.common.loadImage
import app.databinding.ActionCardBinding
import app.databinding.FeedItemBinding
import app.databinding.FeedMessageBinding
import app.databinding.FeedNominationBinding2
import app.databinding.FeedNominationBinding4
import app.databinding.FeedReactionItemBinding
import app.databinding.FeedUploadBinding
import app.databinding.PrizeRatesBinding
import app.feed.click.FeedItem
import app.feed.click.HeaderFeedItem
import app.feed.click.GridVideoListener
import app.feed.click.NominationItemListener
import app.feed.click.NominationDetailsRunnable
import app.feed.click.EventTransitionRunnable
import app.feed.click.PostOpenRunnable
import app.feed.click.PrizeRateClickListener
import app.feed.click.ReactionGridListener
import app.feed.model.CreatedNomination
import app.feed.model.CreatedPost
import app.feed.model.CreatedReaction
import app.feed.model.FeedPrizeRateMulti
import app.feed.model.FeedPrizeRateSingle
import app.feed.model.FeedPrizeRateSuccess
import app.navigation.core.ui.ControlledBindingHolder
import app.navigation.core.ui.DefaultDiffCallback
import com.quaralio.BR
import com.quaralio.R
import com.quaralio.lite_android.io.model.feed.FeedAttachment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedEventPost
import com.quaralio.lite_android.io.model.feed.FeedEventPrize
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.feed.Mention
import com.quaralio.lite_android.io.model.feed.FeedEventReaction
import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition
import com.quaralio.lite_android.ui.view.RatePrizeView
import com.quaralio.lite_android.ui.view.feed.ImagesGridView

/**
 * The team feed's list: its events as rows, and the callbacks that the rows' listeners and
 * runnables read at click time (each unset callback drops its click).
 */
class FeedAdapter : ListAdapter<FeedItem, ControlledBindingHolder<ViewDataBinding>>(DefaultDiffCallback<FeedItem>()) {

    @JvmField var onItemClick: ((FeedEvent) -> Unit)? = null
    @JvmField var onUserClick: ((Long, String) -> Unit)? = null
    @JvmField var onMentionClick: ((Mention) -> Unit)? = null
    /** The rows' mention listener (variable 33), one for every row: it reads [onMentionClick] at touch time. */
    private val mentionListener = MentionSpanHost.OnMentionClickListener { onMentionClick?.invoke(it) }
    @JvmField var onAttachmentClick: ((FeedAttachment, Long) -> Unit)? = null
    @JvmField var videoClickListener: ((FeedAttachment, Long) -> Unit)? = null
    @JvmField var detailsNavigator: ((FeedEvent, FeedDetailsSharedTransition, FragmentNavigator.Extras) -> Unit)? = null
    @JvmField var prizeRateClickHandler: ((PrizeRate) -> Unit)? = null
    /** The received prizes waiting for a rate, the carousel that shows more than one, and its paging. */
    @JvmField var prizeRateData: Prizes? = null
    @JvmField var prizeRateAdapter: PrizeRateMultiAdapter? = null
    @JvmField var prizeRateLoadMoreHelper: PrizeRateLoadMoreHelper? = null
    var ratePrizeHandler: ((Pair<PrizeRate, Float>) -> Unit)? = null
    var onLoadMorePrizes: (() -> Unit)? = null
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
    /** The feed's items as its page source gave them, without the prize-rate row. */
    private var feedItems: List<FeedItem> = emptyList()

    fun updateFeed(items: List<FeedItem>) {
        feedItems = items
        refreshList()
    }

    fun refreshList() = submitList(buildDisplayList()) { onFeedItemsChanged?.invoke() }

    /** The feed's items with the prize-rate row before the first event: one prize as its row, more as a carousel. */
    fun buildDisplayList(): MutableList<FeedItem> {
        // The "write a post" card heads the feed
        val list = (listOf(HeaderFeedItem.INSTANCE) + feedItems).toMutableList()
        val rates = prizeRateData?.prizeRates.orEmpty()
        if (rates.isNotEmpty()) {
            val at = list.indexOfFirst { it is FeedEvent }.takeIf { it >= 0 } ?: list.size
            list.add(at, if (rates.size == 1) FeedPrizeRateSingle(rates[0].id, 0) else FeedPrizeRateMulti(0))
        }
        return list
    }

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

    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is FeedEventPost -> R.layout.lite_item_feed_post
        is FeedEventPrize -> R.layout.lite_item_feed_won_prize
        is HeaderFeedItem -> R.layout.lite_item_feed_write_post
        is CreatedPost -> R.layout.lite_item_feed_create_post
        is CreatedReaction -> R.layout.lite_item_feed_create_reaction
        is CreatedNomination -> R.layout.lite_item_feed_create_nomination
        // more than one habit or nominee: the multiple form, as in its details
        is FeedEventNomination -> if (item.parent.subCategories.size > 1 || item.parent.candidates.size > 1)
            R.layout.lite_item_feed_nomination_multiple else R.layout.lite_item_feed_nomination
        is FeedEventReaction -> R.layout.lite_item_feed_reaction
        is FeedPrizeRateSingle -> R.layout.lite_item_feed_single_prize_rate
        is FeedPrizeRateMulti -> R.layout.lite_item_feed_rate_prize_multiple
        is FeedPrizeRateSuccess -> R.layout.lite_item_feed_rate_success
        else -> R.layout.lite_item_feed_progress
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlledBindingHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return ControlledBindingHolder(binding, binding.root, 0)
    }

    /** A row's like, comment, likes-count and share buttons with the event's counts. */
    private fun bindActions(binding: ViewDataBinding, event: FeedEvent, position: Int) {
        binding.setVariable(BR.isLiked, event.liked)
        binding.setVariable(BR.likesCount, event.likesCount)
        binding.setVariable(BR.commentsCount, event.commentsCount)
        binding.setVariable(BR.itemActionListener, Runnable { onLikeClick?.invoke(event, position) })
        binding.setVariable(BR.clickListener, Runnable { onCommentClick?.invoke(event) })
        binding.setVariable(BR.eventClickListener, Runnable { onUpdateLikeClick?.invoke(event) })
        binding.setVariable(BR.itemLongClickListener, Runnable { onShareClick?.invoke(event) })
    }

    override fun onBindViewHolder(holder: ControlledBindingHolder<ViewDataBinding>, position: Int) {
        // Each row's layout takes its event as its item variable
        holder.binding.setVariable(BR.item, getItem(position))
        // An event's author, by name or picture in its row's header, opens their profile
        (getItem(position) as? FeedEvent)?.author?.let { author ->
            holder.binding.setVariable(BR.avatarClickListener, Runnable { onUserClick?.invoke(author.id, author.fullName) })
        }
        // A mentioned name in an event's text opens that member's profile (the rows' mention listener, variable 33)
        if (getItem(position) is FeedEvent) holder.binding.setVariable(BR.formatter, mentionListener)
        when (getItem(position)) {
            is FeedEventPost -> {
                val post = getItem(position) as FeedEventPost
                // The post's row, its text and body included, opens it, at its place in the list when tapped (rows come and go above it)
                val place = { currentList.indexOfFirst { (it as? FeedEventPost)?.id == post.id } }
                val open = Runnable { PostOpenRunnable(this, place(), holder).run() }
                holder.itemView.setOnClickListener { open.run() }
                holder.binding.setVariable(BR.contentClickListener, open)
                // The row's action buttons: like, comment, share and the likes count, with its
                // counts; the header's more button (one's own post) opens the delete/edit sheet
                bindActions(holder.binding, post, position)
                holder.binding.setVariable(BR.isEditable, post.isEditable)
                holder.binding.setVariable(BR.moreClickListener, Runnable { onMoreClick?.invoke(post) })
                // The post's media grid (the post found in the list when tapped): a video plays (videoClickListener), another item opens the post
                holder.binding.setVariable(BR.imageGridListener, ImagesGridView.OnItemClickListener { item, id ->
                    GridVideoListener(this, place(), holder).onItemClick(item, id) })
            }
            // A won prize: its prize's name (a sticker's, or a premium prize's own), its like, comment,
            // likes-count and share buttons with its counts
            is FeedEventPrize -> (getItem(position) as FeedEventPrize).let { prize ->
                holder.binding.setVariable(BR.text, if (prize.parent.isPremium) prize.parent.name else prize.parent.sticker.name)
                bindActions(holder.binding, prize, position)
                holder.binding.setVariable(BR.rowClickListener, detailsOpener(holder, prize))
            }
            // "Write a post", a habit, a place or media each open the create-post sheet at that step
            is HeaderFeedItem -> (holder.binding as ActionCardBinding).viewModel = onCreatePostClick
            // A post being sent: its text as typed, the tagged names in it (its message holds the server's placeholders)
            is CreatedPost -> (holder.binding as FeedItemBinding).setMessage(FeedMessage.Message((getItem(position) as CreatedPost).messageInput ?: ""))
            is FeedEventNomination -> {
                // the row (its clickable root under the card takes its texts' and art's taps) opens its details, found in the list when tapped;
                // the nominee's picture (of several, on each page of its slider) opens their profile (onUserClick)
                when (val binding = holder.binding) {
                    is FeedNominationBinding2 -> binding.run {
                        val nomination = getItem(position) as FeedEvent
                        setOnDetailsClick { NominationDetailsRunnable(this, this@FeedAdapter, placeOf(nomination), holder).run() }
                        setProfileClick(NominationItemListener(this@FeedAdapter, position))
                    }
                    is FeedNominationBinding4 -> binding.run {
                        setRunnable(detailsOpener(holder, getItem(position) as FeedEvent))
                        setProfileHandler(NominationItemListener(this@FeedAdapter, position))
                    }
                }
                // its like, comment, likes-count and share buttons with its counts, as a post's
                bindActions(holder.binding, getItem(position) as FeedEventNomination, position)
            }
            // A reaction: its video grid (the reaction found in the list when tapped), its row opening its details, and its
            // action buttons as a post's
            is FeedEventReaction -> (holder.binding as FeedReactionItemBinding).run {
                val reaction = getItem(position) as FeedEvent
                setImageClickListener { item, id ->
                    ReactionGridListener(this@FeedAdapter, placeOf(reaction), holder).onItemClick(item, id) }
                setClickRunnable1(detailsOpener(holder, getItem(position) as FeedEvent))
                bindActions(this, getItem(position) as FeedEventReaction, position)
            }
            // A reaction being sent: its upload's progress
            is CreatedReaction -> (holder.binding as FeedUploadBinding).setIndex((getItem(position) as CreatedReaction).loadingProgress)
            // A nomination being sent: its message with each mentioned name in its tag's place (the binding's message takes
            // plain text only), and its upload's progress
            is CreatedNomination -> (holder.binding as FeedMessageBinding).run {
                val nomination = getItem(position) as CreatedNomination
                expandText.setFeedMessage(FeedMessage.MentionableMessage(nomination.message, nomination.mentions.map { mention ->
                    nomination.mentionsInput.first { it.id == mention.userId }.toMentionDummyModel(mention.position)
                }))
                setPosition(nomination.loadingProgress)
            }
            is FeedPrizeRateSingle -> bindPrizeRate(holder.itemView, getItem(position) as FeedPrizeRateSingle)
            is FeedPrizeRateMulti -> bindPrizeRates(holder.binding as PrizeRatesBinding)
        }
        holder.binding.executePendingBindings()
    }

    /** A won prize's, a reaction's or a nomination of several's row opens its details, at its place in the list when tapped (rows come and go above it). */
    private fun detailsOpener(holder: ControlledBindingHolder<*>, event: FeedEvent) =
        Runnable { EventTransitionRunnable(this, holder, placeOf(event)).run() }

    /** Where [event] stands in the list now (-1 once it is gone), for a row's listener to read when tapped. */
    private fun placeOf(event: FeedEvent) = currentList.indexOfFirst { (it as? FeedEvent)?.id == event.id }

    /** A prize-rate row shows the prize at its start index: its icons rate it, its close button skips it. */
    private fun bindPrizeRate(view: View, item: FeedPrizeRateSingle) {
        val data = prizeRateData?.takeIf { it.prizeRates.isNotEmpty() } ?: return
        val rate = data.prizeRates[item.startIndex % data.prizeRates.size]
        item.prizeId = rate.id
        view.findViewById<TextView>(R.id.prize_rate_name).text = rate.name
        view.findViewById<ImageView>(R.id.prize_rate_image).loadImage(rate.imageUrl)
        view.findViewById<View>(R.id.prize_rate_close).setOnClickListener(PrizeRateClickListener(this, rate, data))
        view.findViewById<RatePrizeView>(R.id.prize_rate_view).apply {
            setListOfUrls(data.prizeRateIcons)
            onItemClicked = { ratePrizeHandler?.invoke(rate to it) }
        }
    }

    /** The carousel row: the prizes to rate side by side, more of them once its last one shows. */
    private fun bindPrizeRates(binding: PrizeRatesBinding) {
        val list = binding.itemList
        val adapter = prizeRateAdapter ?: PrizeRateMultiAdapter(list.context, this).also {
            it.setItems(prizeRateData?.prizeRates.orEmpty())
            prizeRateAdapter = it
        }
        if (list.adapter !== adapter) {
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            list.adapter = adapter
            prizeRateLoadMoreHelper = PrizeRateLoadMoreHelper(list) { onLoadMorePrizes?.invoke() }
        }
    }

    companion object {
        @JvmStatic
        fun getItemAt(adapter: FeedAdapter, position: Int): FeedItem? = adapter.getItemAt(position)
    }
}
