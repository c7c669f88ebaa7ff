package app.search.user

import androidx.lifecycle.MutableLiveData
import app.common.runOnMain
import app.net.api.AccountApi
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.video.send.search_user.loadUsers

class UserSearchViewModel(val service: AccountApi) {

    var nextPage: Int? = null

    val users = MutableLiveData<List<User>>()

    var page = 1
    val pageSize = 1
    // Starts with an empty query so query is never null before the first search.
    var query: String = ""

    suspend fun searchUsers(query: String) {
        this.query = query
        // Resets page to pageSize, which is 1, so each new query starts from the first page.
        page = pageSize
        runOnMain { loadUsers(pageSize) }
    }
}
