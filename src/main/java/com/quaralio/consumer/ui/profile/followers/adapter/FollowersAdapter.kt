/*
 * Binds FollowersItem entries to follower rows and hands row taps and follow-button taps back to
 * the caller as items. The item callback builds a FollowersPayload from only the new item's
 * isFollowed, and the payload overload uses it to restyle the button without rebinding the whole
 * row.
 */
package com.quaralio.consumer.ui.profile.followers.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.adapter.BaseListAdapter
import app.common.adapter.PayloadItemCallback
import app.common.applyAvatarWithPlaceholder
import app.followers.FollowersItem
import app.followers.FollowersPayload
import app.media.setVisibility
import kotlinx.android.synthetic.main.followers_item.view.*

class FollowersAdapter(
    private val onItemClicked: (FollowersItem) -> Unit,
    private val onFollowButtonClicked: (FollowersItem) -> Unit,
    private val onLoadMore: () -> Unit,

    ) : BaseListAdapter<FollowersItem, RecyclerView.ViewHolder>(PayloadItemCallback { _: FollowersItem, new: FollowersItem ->
    FollowersPayload(new.isFollowed)
}) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val followerHolder = (holder as FollowersViewHolder)
        val item = getItem(position) as FollowersItem

        // A null imageUrl is passed on as an empty string, with the item's initials given
        // alongside.
        holder.itemView.itemImage.applyAvatarWithPlaceholder(
            imageUrl = item.imageUrl ?: "",
            initials = item.userInitials,
            textSizeSp = 18f
        )
        holder.itemView.userName.text = item.userName
        holder.itemView.userFullName.text = item.userFullName
        // The view holder sets the button's text, colour and background from this flag.
        followerHolder.setFollowing(item.isFollowed)
        // The flag is inverted, so hideFollowButton set to true makes the button not visible.
        holder.itemView.followButton.setVisibility(!item.hideFollowButton)
        // Request the next page once the list is bound 10 items before its end
        if (position == itemCount - 10) onLoadMore()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder reports adapter positions, and these lambdas look the item up at click time,
        // so the callbacks get the item that is currently at that row.
        return FollowersViewHolder(parent, onItemClicked = { position: Int ->
            onItemClicked(getItem(position) as FollowersItem)
        }, onFollowButtonClicked = { position: Int ->
            onFollowButtonClicked(getItem(position) as FollowersItem)
        })
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val boardHolder = (holder as FollowersViewHolder)
        // With no payloads, the full bind goes to the base class; otherwise only the follow state
        // is reapplied.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads of other types are ignored, and if several FollowersPayloads are queued,
            // the last one decides how the button looks.
            payloads.forEach {
                if (it is FollowersPayload) {
                    boardHolder.setFollowing(it.isFollowed)
                }
            }
        }
    }
}
