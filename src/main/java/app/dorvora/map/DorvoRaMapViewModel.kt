/*
 * Keeps the state of a map of users. Creating the view model starts a coroutine that runs
 * loadMapUsers, so loading begins before any screen observes it. The user list, the selected user
 * and a count are held in internal MutableLiveData and exposed read-only. UserEvents carries
 * one-shot user and message events and also serves as the navigator.
 */
package app.dorvora.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel
import app.model2.GeoPoint
import app.lite.core.repository.event.EventListSource
import app.profile.data.ProfileRepository
import com.quaralio.lite_android.ui.surprise_day.map.loadMapUsers
import app.ui.livedata.SingleLiveEvent

class DorvoRaMapViewModel(
    val usersInteractor: EventListSource,
    val myProfileInteractor: ProfileRepository
): BaseViewModel() {

    class UserEvents: BaseScreen() {
        val userQueue = SingleLiveEvent<UserVO>()
        val messageQueue = SingleLiveEvent<Unit?>()
    }

    val userEvents = UserEvents()
    override val navigator: BaseScreen get() = userEvents

    /**
     * Starts as an empty list, so observers get a non-null list before any load finishes.
     */
    internal val usersState: MutableLiveData<List<UserVO>> = MutableLiveData(emptyList())
    val users: LiveData<List<UserVO>> get() = usersState

    internal val selectedUserState: MutableLiveData<UserVO?> = MutableLiveData()
    val selectedUser: LiveData<UserVO?> get() = selectedUserState

    internal val countState = MutableLiveData<Int>()
    val count: LiveData<Int> get() = countState

    init {
        loadUsers()
    }

    private fun loadUsers() {
        launch {
            loadMapUsers()
        }
    }

    /**
     * Clears the selection first, and posts a message event only if a user was selected, so
     * dismissing twice posts once.
     */
    fun dismissSelectedUser() {
        val user = selectedUserState.value
        selectedUserState.value = null
        if (user != null) {
            userEvents.messageQueue.value = null
        }
    }

    data class UserVO(
        val id: Long,
        val name: String,
        val location: GeoPoint,
        val solterexUrl: String,
        val isCurrentUser: Boolean
    )
}
