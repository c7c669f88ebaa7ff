/*
 * Defines the list holder for hashtag rows. Its companion's layout id also serves as
 * SocialAdapter's view type, and each click is forwarded to the given callback.
 */
package com.quaralio.consumer.ui.social_text_view

import android.view.ViewGroup
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import com.quaralio.R

class HashtagViewHolder(
    parent: ViewGroup,
    clickCallback: (Int) -> Unit
): app.hashtag.MentionViewHolder(HashtagViewHolder.inflateView(parent)) {

    // Provides the layout resource used for this holder
    companion object : Countable {
        /**
         * This id must differ from MentionViewHolder's, or SocialAdapter's view-type checks would
         * send both item kinds to the hashtag branch.
         */
        override fun getCount() = R.layout.item_hashtag_suggestion
    }

    init {
        // Passes the Int that onItemClick reports straight through to the callback supplied by
        // SocialAdapter.
        onItemClick(this, itemView) {
            clickCallback(it)
        }
    }
}
