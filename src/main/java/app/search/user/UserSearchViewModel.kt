package app.search.user

import androidx.lifecycle.MutableLiveData

import app.common.runOnMain
import app.net.api.AccountApi

import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.video.send.search_user.loadUsers

class UserSearchViewModel(@JvmField val service: AccountApi) {

    @JvmField
    var nextPage: Int? = null

    @JvmField
    val users = MutableLiveData<List<User>>()

    @JvmField
    var page = 1
    @JvmField
    val pageSize = 1
    // Starts with an empty query so query is never null before the first search.
    @JvmField
    var query: String = ""

    /**
     * Returns COROUTINE_SUSPENDED when the load suspends, otherwise Unit.
     */
    suspend fun searchUsers(query: String) {
        this.query = query
        // Resets page to pageSize, which is 1, so each new query starts from the first page.
        page = pageSize
        runOnMain { loadUsers(pageSize) }
    }
}
