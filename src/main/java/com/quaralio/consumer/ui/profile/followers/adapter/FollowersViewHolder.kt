/*
 * Row view holder for the followers list. It inflates its layout through the companion and reports
 * taps on the whole row and on the follow button as adapter positions. setFollowing switches the
 * follow button between its followed and unfollowed styles.
 */
package com.quaralio.consumer.ui.profile.followers.adapter

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.quaralio.R

import app.common.adapter.ContainerViewHolder
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import app.media.getString
import kotlinx.android.synthetic.main.followers_item.view.*

class FollowersViewHolder(
    parent: ViewGroup,
    onItemClicked: (Int) -> Unit,
    onFollowButtonClicked: (Int) -> Unit
) : ContainerViewHolder(Companion.inflateView(parent)) {

    // The listeners are attached once, when the holder is created, and adapterPosition is read
    // only when a click happens, so a recycled or moved row reports where it is now.
    init {
        onItemClick(itemView) {
            onItemClicked(adapterPosition)
        }
        onItemClick(itemView.followButton) {
            onFollowButtonClicked(adapterPosition)
        }
    }

    // A followed row shows unfollow text in hot pink on an outlined background. An unfollowed row
    // shows follow text in white on a filled background.
    fun setFollowing(following: Boolean) {
        val resId: Int
        if (following) {
            itemView.followButton.text = itemView.followButton.getString(R.string.unfollow)
            itemView.followButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.hot_pink))
            resId = R.drawable.outlined_hot_pink_background
        } else {
            itemView.followButton.text = itemView.followButton.getString(R.string.follow)
            itemView.followButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            resId = R.drawable.rounded_hot_pink_background

        }
        itemView.followButton.setBackgroundResource(resId)
    }

    companion object : Countable {
        /**
         * The value returned as the count is the row layout resource id, and the companion is what
         * the constructor passes to inflateView.
         */
        override fun getCount(): Int = R.layout.followers_item
    }
}
