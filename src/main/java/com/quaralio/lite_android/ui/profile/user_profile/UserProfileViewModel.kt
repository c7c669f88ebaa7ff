/*
 * Holds one user's profile screen state (profile, prize items, highlights and a loading flag),
 * each exposed as read-only LiveData over a mutable holder. Construction calls loadUser, which
 * collects the event source's stream for userId while a parallel fetch refreshes that user, and
 * each emitted result fills all three data holders.
 */
package com.quaralio.lite_android.ui.profile.user_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lite.core.repository.event.EventSource
import app.dorvora.map.DorvoRaUserPrizeItem
import app.model.highlights.Highlights
import app.profile3.UserProfile
import com.quaralio.lite_android.base.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class UserProfileViewModel(
    userProfileArgs: UserProfileArgs,
    internal val getOtherUserDataInteractor: EventSource
) : BaseViewModel() {

    internal val userId = userProfileArgs.userId

    /**
     * Live data
     */
    val userName = MutableLiveData(userProfileArgs.userName ?: "")

    // Observable state
    internal val userProfileState = MutableLiveData<UserProfile>()
    val userProfile: LiveData<UserProfile> = userProfileState

    private val userList = MutableLiveData<List<DorvoRaUserPrizeItem>>()
    val userListLiveData: LiveData<List<DorvoRaUserPrizeItem>> = userList

    private val userStats = MutableLiveData<Highlights>()
    val userStatsLiveData: LiveData<Highlights> = userStats

    internal val isLoading = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = isLoading

    init {
        loadUser()
    }

    /** Fetches the teammate while showing what is cached: at start, and on the error state's retry. */
    fun loadUser() {
        launchThrowable {
            // Refresh the user data while the cached data is being observed
            val updateAsync = async(defaultContext) {
                getOtherUserDataInteractor.fetchEvent(userId)
            }

            getOtherUserDataInteractor.observeEvent(userId)
                .flowOn(defaultContext)
                .catch {
                    // A failure in the observed flow ends collection, and isLoading becomes true
                    // only if no profile has been received yet.
                    showError(it)
                    if (userProfileState.value == null) {
                        isLoading.value = true
                    }
                }
                .collect { result ->
                    userProfileState.value = result.userProfile
                    userList.value = result.dorvoRaPrizeItems
                    userStats.value = result.highlights
                    isLoading.value = false
                }

            updateAsync.await()
        }
    }
}
