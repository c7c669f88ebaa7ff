/*
 * Backs a screen for choosing who receives a draft. It exposes the stored draft as LiveData and
 * the user list from the search source. Each receiver change reads the saved draft, copies it with
 * new fields and saves it back inside runOnMain. Searching and paging go through the shared search
 * source, whose page counter this class advances.
 */
package com.quaralio.consumer.ui.video.send.send_to

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.draft.SurpriseDraft
import com.quaralio.consumer.io.model.User
import app.common.runOnMain
import app.search.user.UserSearchViewModel
import d.a.b.a.a.videocover.VideoCoverRepository
import app.surprise.price.ReceiverData
import com.quaralio.consumer.ui.video.send.models.ReceiverType
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType
import com.quaralio.consumer.ui.video.send.search_user.loadUsers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SendToViewModel(
    val interactor: VideoCoverRepository,
    private val usersDataSource: UserSearchViewModel
) : ViewModel() {

    /**
     * Lazy, so the draft flow is built only on first access, and asLiveData collects it only while
     * observed.
     */
    val surpriseDraftLiveData by lazy {
        interactor.observeState().flowOn(Dispatchers.IO).asLiveData()
    }

    val users: MutableLiveData<List<User>> = usersDataSource.users

    init {
        // Runs a search with an empty query as soon as the model is created.
        searchReceivers("")
    }

    fun clearReceiver() {
        viewModelScope.launch {
            runOnMain {
                updateDraft {
                    // Resets to a default ReceiverData and sets useVideoId to 1, where
                    // applyUserAsReceiver sets 0.
                    it.copy(
                        receiverData = ReceiverData(),
                        useVideoId = 1
                    )
                }
            }
        }
    }


    fun selectForYouPage() {
        viewModelScope.launch {
            runOnMain {
                updateDraft { it.copy(isForYouPage = true) }
            }
        }
    }

    fun searchReceivers(query: String) {
        viewModelScope.launch {
            usersDataSource.searchUsers(query)
        }
    }

    fun loadNextUserPage() {
        viewModelScope.launch {
            // The page advances before the check, even when nothing loads: page 3 and nextPage 3
            // give 4, and 4 <= 3 fails. A null nextPage compares against Int.MIN_VALUE, so no page
            // loads.
            val nextPage = ++usersDataSource.page
            // Stops once the known page count is exceeded
            if (nextPage <= (usersDataSource.nextPage ?: Int.MIN_VALUE)) {
                usersDataSource.loadUsers(usersDataSource.page)
            }
        }
    }

    fun applyUserAsReceiver(user: User, onDone: () -> Unit = {}) {
        viewModelScope.launch {
            runOnMain {
                updateDraft {
                    it.copy(
                        receiverData = ReceiverData(
                            receiverType = ReceiverType.USER_RECEIVER_TYPE,
                            receiverValue = user.id.toString(),
                            receiverValueType = ReceiverValueType.USER_RECEIVER_VALUE_TYPE,
                            username = user.username ?: ""
                        ),
                        useVideoId = 0
                    )
                }
            }
            // Runs after updateDraft returns, including when no draft was stored.
            onDone.invoke()
        }
    }

    private suspend fun updateDraft(updateAction: suspend (SurpriseDraft) -> SurpriseDraft) {
        // With no stored draft, updateAction is not called and nothing is saved.
        val state = interactor.getUploadState() ?: return
        interactor.saveState(updateAction(state))
    }
}
