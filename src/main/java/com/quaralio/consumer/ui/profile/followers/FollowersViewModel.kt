/*
 * Exposes followers and followings lists, the user's own profile and a loading flag as LiveData,
 * all filled from coroutines in viewModelScope that end when the ViewModel is cleared. Search
 * calls set a query and reset the page on a data source, then load it. Next-page calls move that
 * page forward within totalPages. A follow click calls the follow source and rewrites the followed
 * state in both lists. Profile and follow failures reach the caller only as a message passed to
 * its listener.
 */
package com.quaralio.consumer.ui.profile.followers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.createResult
import app.common.setFollowedState
import app.common.toFollowersItem
import app.feature.common.Result2
import app.followers.FollowersItem
import app.prefs2.SurprisePreferences
import app.profile.followers.FollowersStateHolder
import app.profile.followers.FollowersRepository
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.ProfileDataSource
import kotlinx.coroutines.launch

class FollowersViewModel(
    private val followersDataSource: FollowersRepository,
    private val followingsDataSource: FollowersStateHolder,
    private val followDataSource: FollowDataSource,
    private val preferencesProvider: SurprisePreferences,
    private val profileDataSource: ProfileDataSource
) : ViewModel() {

    /**
     * These lists are owned by the data sources. This class also writes them directly after a
     * follow.
     */
    val followers = followersDataSource.followersLiveData
    val followings = followingsDataSource.followersLiveData
    /**
     * Set only around the search loads, not around next-page loads.
     */
    val loading = MutableLiveData<Boolean>()
    val myProfile = MutableLiveData<User>()

    fun getFollowers(
        pageSize: Int,
        query: String
    ) {
        viewModelScope.launch {
            loading.value = true
            // A new query starts again from the first page
            followersDataSource.searchQuery = query
            // The page is set to the data source's pageSize value, which is also the page number
            // that gets loaded.
            followersDataSource.page = followersDataSource.pageSize
            loadFollowersPage(this, followersDataSource, pageSize, followersDataSource.page)
            loading.value = false
        }
    }

    fun getFollowings(
        pageSize: Int,
        query: String
    ) {
        viewModelScope.launch {
            loading.value = true
            // A new query starts again from the first page
            followingsDataSource.searchQuery = query
            followingsDataSource.page = followingsDataSource.pageSize
            loadFollowings(followingsDataSource, pageSize, followingsDataSource.page)
            loading.value = false
        }
    }

    /**
     * createResult wraps the call in a Result2. Success publishes the user, and failure only
     * passes its message on.
     */
    fun getMyProfileInfo(
        listener: ((message: String) -> Unit)
    ) {
        viewModelScope.launch {
            val result = createResult {
                profileDataSource.getMyProfileInfo()
            }
            when (result) {
                is Result2.Success -> myProfile.value = result.data
                is Result2.Failure -> listener(result.message)
            }
        }
    }

    fun loadNexFollowersPage(pageSize: Int) {
        viewModelScope.launch {
            // The page is increased before the check and stays increased when nothing loads. With
            // page 2 and totalPages 3, the first call loads 3. The next call moves page to 4 and
            // loads nothing, and page keeps growing on later calls.
            followersDataSource.page++
            // Nothing is requested past the known page count, or while it is still unknown
            if (followersDataSource.page <= (followersDataSource.totalPages ?: Int.MIN_VALUE)) {
                loadFollowersPage(
                    this,
                    followersDataSource,
                    pageSize,
                    followersDataSource.page
                )
            }
        }
    }

    fun loadNexFollowingsPage(pageSize: Int) {
        viewModelScope.launch {
            // Same rule as the followers paging: the page stays increased even when the check
            // skips the load.
            followingsDataSource.page++
            // Nothing is requested past the known page count, or while it is still unknown
            if (followingsDataSource.page <= (followingsDataSource.totalPages ?: Int.MIN_VALUE)) {
                loadFollowings(
                    followingsDataSource,
                    pageSize,
                    followingsDataSource.page
                )
            }
        }
    }

    fun onFollowClicked(
        userId: Int,
        following: Boolean,
        followingList: MutableList<FollowersItem>,
        followersList: List<FollowersItem>,
        listener: ((message: String) -> Unit)
    ) {
        viewModelScope.launch {
            when (val followResult = createResult {
                followDataSource.followUser(userId)
            }) {
                is Result2.Success -> {
                    // A user who is already followed or already in the list only gets its followed
                    // state updated, so no duplicate entry is added.
                    if (following || followingList.any { it.id == userId }) {
                        followings.value = followingList.setFollowedState(userId)
                    } else {
                        // Otherwise the follow response becomes a new item built with the
                        // signed-in user's id.
                        val newFollowingItem = followResult.data
                            .toFollowersItem(preferencesProvider.getUserId())
                        // This mutates the caller's list and publishes that same list instance.
                        followingList.add(newFollowingItem)
                        followings.value = followingList
                    }
                    // On success the followers list is always updated. On failure neither list
                    // changes.
                    followers.value = followersList.setFollowedState(userId)
                }
                is Result2.Failure -> listener(followResult.message)
            }
        }
    }
}
