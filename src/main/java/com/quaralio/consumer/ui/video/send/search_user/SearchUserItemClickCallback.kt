/*
 * Takes the position of a clicked row, casts the adapter's item at that position to User and
 * passes it to the adapter's selection handler.
 */
package com.quaralio.consumer.ui.video.send.search_user

import app.search.user.UserSearchAdapter as SearchUserAdapter
import com.quaralio.consumer.io.model.User

internal class SearchUserItemClickCallback(private val adapter: SearchUserAdapter) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        adapter.onUserSelected(adapter.getItem(position) as User)
    }
}
