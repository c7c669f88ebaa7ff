/*
 * Shows a mixed list of hashtag and user rows. Each item's view type is its holder's layout id:
 * getItemViewType maps the item class to that id, and onCreateViewHolder maps the id back to a
 * holder wired to the matching click callback. onBindViewHolder then fills that holder's views
 * from the item at the same position.
 */
package com.quaralio.consumer.ui.social_text_view

import android.view.ViewGroup
import app.common.adapter.BaseListAdapter
import app.common.adapter.IdItemCallback
import app.common.applyAvatarWithPlaceholder
import app.common.context
import app.hashtag.Hashtag2
import app.hashtag.Mention2
import app.hashtag.MentionBase
import com.quaralio.R
import kotlinx.android.synthetic.main.item_hashtag_suggestion.view.tvHashtag
import kotlinx.android.synthetic.main.item_hashtag_suggestion.view.tvViewCount
import kotlinx.android.synthetic.main.item_user_suggestion.view.queryTv
import kotlinx.android.synthetic.main.item_user_suggestion.view.userAvatarIv
import kotlinx.android.synthetic.main.item_user_suggestion.view.userNameTv

/**
 * Both click callbacks default to doing nothing, so an adapter built without them ignores clicks.
 */
class SocialAdapter(
    private val onHashtagClick: (Int) -> Unit = {},
    private val onMentionClick: (Int) -> Unit =  {}
): BaseListAdapter<MentionBase, app.hashtag.MentionViewHolder>(IdItemCallback()) {

    override fun getItemViewType(position: Int): Int {
        // A Hashtag2 yields the hashtag layout id. Any MentionBase that is neither Hashtag2 nor
        // Mention2 throws.
        return when (val item = getItem(position)) {
            is Hashtag2-> HashtagViewHolder.getCount()
            is Mention2 -> MentionViewHolder.getCount()
            else -> throw IllegalArgumentException("Unknown item type: $item")
        }
    }

    override fun onBindViewHolder(holder: app.hashtag.MentionViewHolder, position: Int) {

        // The casts below hold because each holder type is only created for the view type of its
        // matching item class.
        when (holder) {
            is HashtagViewHolder -> {
                val hashtag = getItem(position) as Hashtag2
                holder.itemView.tvHashtag.text =
                    holder.context.getString(R.string.hashtag_name, hashtag.name)
                // viewCount both picks the plural form and fills the format, so a count of 1 and a
                // count of 5 can use different strings.
                holder.itemView.tvViewCount.text =
                    holder.context.resources.getQuantityString(
                        R.plurals.hashtag_view_count,
                        hashtag.viewCount,
                        hashtag.viewCount
                    )
            }

            is MentionViewHolder -> {
                val mention = getItem(position) as Mention2
                holder.itemView.userAvatarIv.applyAvatarWithPlaceholder(
                    mention.avatarUrl,
                    mention.initials,
                    14f
                )
                holder.itemView.userNameTv.text = mention.fullName
                holder.itemView.queryTv.text = mention.username
            }
        }
    }

    // viewType comes from getItemViewType, so each branch must compare against the same getCount
    // value used there.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.hashtag.MentionViewHolder {
        return when (viewType) {

            HashtagViewHolder.getCount() ->
                HashtagViewHolder(parent, onHashtagClick)

            MentionViewHolder.getCount() ->
                MentionViewHolder(parent, onMentionClick)

            else -> throw IllegalArgumentException("unknown viewType: $viewType")
        }
    }
}
