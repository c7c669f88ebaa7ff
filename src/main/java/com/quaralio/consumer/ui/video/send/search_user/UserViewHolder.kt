/*
 * Holds the views of one user row in the search list. The row is inflated through the companion,
 * which supplies the layout id. The avatar, name and username views are looked up once at
 * construction. Clicks on the row go through onItemClick to the Int callback given by the owner.
 */
package com.quaralio.consumer.ui.video.send.search_user

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.common.adapter.ContainerViewHolder
import app.common.adapter.Consumer
import app.common.adapter.Countable
import app.common.inflateView
import app.common.onItemClick
import com.quaralio.R
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.view.CircleOutlineImageView

internal class UserViewHolder(parent: ViewGroup, onClickAction: (Int) -> Unit) : ContainerViewHolder(Companion.inflateView(parent)), Consumer<User> {

    // Supplies the row layout that is inflated for each user item.
    companion object : Countable {
        override fun getCount(): Int {
            return R.layout.item_user_search
        }
    }

    /**
     * Plain JvmField fields, so code that binds a User can set the avatar and texts directly, with
     * no lookup on each bind.
     */
    @JvmField val avatarView: CircleOutlineImageView = itemView.findViewById(R.id.userAvatarIv)
    @JvmField val nameView: AppCompatTextView = itemView.findViewById(R.id.userNameTv)
    @JvmField val usernameView: AppCompatTextView = itemView.findViewById(R.id.tvUsername)


    init {
        // The callback receives the Int that onItemClick supplies, not a User; the owner resolves
        // the item.
        onItemClick(itemView) { onClickAction(it) }
    }
}
