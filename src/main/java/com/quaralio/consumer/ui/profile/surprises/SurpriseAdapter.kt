/*
 * Shows a profile's surprises in a RecyclerView with two row layouts: a media tile for each posted
 * surprise and a tile for drafts. getItemViewType returns the layout resource itself, which
 * onCreateViewHolder inflates and maps to a holder, and onBindViewHolder casts the item to the
 * type that layout expects. Binding near the end of the list calls onLoadMore. Taps go from each
 * holder's click hook back to the constructor callbacks, and the tapped position is turned into an
 * item id at tap time.
 */
package com.quaralio.consumer.ui.profile.surprises

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseListAdapter
import app.common.applyAvatarWithPlaceholder
import app.common.isDirectShare
import app.common.loadFrame
import app.common.loadGif
import app.common.onItemClick
import app.feed.state.DraftsSurprise
import app.feed.state.DraftsSurpriseInfo
import app.media.setVisibility
import app.prefs2.SurprisePreferences
import app.profile.surprises.FeedDiffCallback
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.view.CircleOutlineImageView
import com.quaralio.consumer.ui.view.ViewsAmount

class SurpriseAdapter(
    private val userId: Int,
    private val listType: ProfileVideoListType? = null,
    private val onLoadMore: () -> Unit,
    private val onItemClicked: (Int, Int, View) -> Unit,
    private val onDraftClicked: (() -> Unit)? = null,
    ) :
    BaseListAdapter<DraftsSurprise, RecyclerView.ViewHolder>(FeedDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The layout id doubles as the view type, so onCreateViewHolder can inflate viewType
        // directly.
        return if (item.isDraft) R.layout.item_surprise_draft else R.layout.item_surprise
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ask for the next page once binding gets close to the end of the list
        if (position >= itemCount - 10) {
            // With 30 items, binding positions 20 to 29 each fire this, and rebinding fires it
            // again. With fewer than 10 items, every bind fires it.
            onLoadMore.invoke()
        }
        when (holder) {
            is SurpriseItemViewHolder -> {
                // Items whose isDraft is false must be FeedInstance, or this cast throws.
                val item = getItem(position) as FeedInstance
                // The id-based transition name matches the view handed to onItemClicked as the
                // transition view.
                holder.itemView.transitionName = item.id.toString()
                // Falls back to the thumbnail when there is no GIF URL.
                holder.surpriseIv.loadGif(item.attachment.fileGifUrl ?: item.attachment.thumbnailUrl)
                holder.ivLock.setVisibility(item.isDirectShare)
                holder.senderIcon.setVisibility(listType == ProfileVideoListType.RECEIVED)
                holder.senderIcon.applyAvatarWithPlaceholder(item.sender.profilePhotoUrl.orEmpty(), item.sender.initials, 6f + 5f)
                // The label needs all three: no views by the current user, a RECEIVED list, and a
                // stored user id equal to this adapter's userId.
                holder.newLabel.setVisibility(item.currentUserViewsCount == 0 && listType == ProfileVideoListType.RECEIVED && holder.preferenceProvider.getUserId() == userId)
                holder.amountViews.setViewAmount(item.viewsCount.toString())
            }

            is SurpriseDraftItemViewHolder -> {
                val item = getItem(position) as DraftsSurpriseInfo
                holder.surpriseIv.loadFrame(item.previewUrl)
                holder.draftTitle.text = holder.itemView.context.getString(R.string.surprise_drafts_count, item.totalDrafts)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false).let {
            when (viewType) {
                // The item is looked up at click time, so the id matches whatever row sits at that
                // position now.
                R.layout.item_surprise -> SurpriseItemViewHolder(it) { pos, transitionView -> onItemClicked.invoke(pos, (getItem(pos) as FeedInstance).id, transitionView) }
                R.layout.item_surprise_draft -> SurpriseDraftItemViewHolder(it, onDraftClicked)
                else -> throw IllegalArgumentException("unknown view type: $viewType")
            }
        }

    /**
     * Holder for a posted surprise. Each view is looked up on first use and then kept for the
     * holder's life.
     */
    inner class SurpriseItemViewHolder(
        val view: View,
        onItemClicked: (Int, View) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        init {
            // The Int the hook supplies is used by the adapter as the position for getItem.
            onItemClick(itemView) {
                onItemClicked.invoke(it, itemView)
            }
        }

        val surpriseIv: AppCompatImageView by lazy { view.findViewById(R.id.surpriseIv) }
        val ivLock: AppCompatImageView by lazy { view.findViewById(R.id.ivLock) }
        val newLabel: TextView by lazy { view.findViewById(R.id.labelNew) }
        val senderIcon: CircleOutlineImageView by lazy { view.findViewById(R.id.senderAvatarIv) }
        val amountViews: ViewsAmount by lazy { view.findViewById(R.id.amountViews) }
        /**
         * Each holder builds its own SurprisePreferences from the item view's context.
         */
        val preferenceProvider: SurprisePreferences by lazy { SurprisePreferences(itemView.context) }
    }

    inner class SurpriseDraftItemViewHolder(
        view: View,
        onDraftClicked: (() -> Unit)?,
    ) : RecyclerView.ViewHolder(view) {

        init {
            onItemClick(itemView) {
                // Taps do nothing when no draft callback was given.
                onDraftClicked?.invoke()
            }
        }

        val surpriseIv: AppCompatImageView by lazy { itemView.findViewById(R.id.surpriseDraftIv) }
        val draftTitle: AppCompatTextView by lazy { itemView.findViewById(R.id.draftTitle) }
    }
}
