/*
 * Defines the list holder for user rows. Its companion's layout id doubles as SocialAdapter's view
 * type, and each click is forwarded to the given callback.
 */
package com.quaralio.consumer.ui.social_text_view

import android.view.ViewGroup
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import com.quaralio.R

class MentionViewHolder(
    parent: ViewGroup,
    clickCallback: (Int) -> Unit
) : app.hashtag.MentionViewHolder(MentionViewHolder.inflateView(parent)) {

    init {
        // Passes the Int that onItemClick reports straight through to the callback supplied by
        // SocialAdapter.
        onItemClick(this, itemView) {
            clickCallback(it)
        }
    }

    // Provides the layout resource used for this holder
    companion object : Countable {
        override fun getCount() = R.layout.item_user_suggestion
    }

}
