/*
 * Backs a profile screen for one user id. The id is handed to the profile data source at
 * construction, and the user and the two surprise lists are then exposed as LiveData fed by the
 * sources' own streams. Each public action launches a coroutine in viewModelScope and calls into
 * one source. Failures in loading and list actions are posted to errors, while follow reports
 * through actionLiveData. Construction only subscribes, so requestData must be called to fetch the
 * profile.
 */
package com.quaralio.consumer.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.feature.common.DispatcherHolder
import app.feature.common.ErrorSource
import app.common.loadPage
import app.feed.state.DraftsSurprise
import app.feed.state.FeedSource
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import com.quaralio.consumer.utils.postError
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val userId: Int,
    private val profileDataSource: ProfileDataSource,
    private val sentSurpriseListDataSource: FeedSource,
    private val receivedSurpriseListDataSource: FeedSource,
) : ViewModel(), ErrorSource {
    override val errors: MutableLiveData<Exception> = MutableLiveData()
    val actionLiveData: ActionLiveData
    val user: LiveData<User>
    val sentSurprises: LiveData<List<DraftsSurprise>>
    val receivedSurprises: LiveData<List<DraftsSurprise>>

    init {
        // Assigned before profileFlow is read below, so the source holds the id before its stream
        // is wrapped.
        profileDataSource.currentUserId = userId
        actionLiveData = ActionLiveData()
        // The flow's upstream work runs on the default dispatcher, and asLiveData collects it only
        // while the LiveData has active observers.
        user = profileDataSource.profileFlow.flowOn(DispatcherHolder.defaultDispatcher).asLiveData()
        sentSurprises = sentSurpriseListDataSource.observeSurprises()
        receivedSurprises = receivedSurpriseListDataSource.observeSurprises()
    }

    fun requestData() {
        viewModelScope.launch {
            try {
                // If fetching the profile throws, both markSeen calls are skipped and a single
                // error is posted.
                profileDataSource.getProfileById(userId)
                sentSurpriseListDataSource.markSeen(0)
                receivedSurpriseListDataSource.markSeen(0)
            } catch (e: Exception) {
                postError(this@ProfileViewModel, e)
            }
        }
    }

    fun follow() {
        viewModelScope.launch {
            actionLiveData.from {
                profileDataSource.handleFollowUser()
            }
        }
    }

    fun logout(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // There is no try/catch here, so onSuccess runs only if logout returns normally.
            profileDataSource.logout(true)
            onSuccess()
        }
    }

    fun loadMoreSentVideos() {
        viewModelScope.launch {
            try {
                sentSurpriseListDataSource.loadPage()
            } catch (e: Exception) {
                postError(this@ProfileViewModel, e)
            }
        }
    }

    fun loadMoreReceivedVideos() {
        viewModelScope.launch {
            try {
                receivedSurpriseListDataSource.loadPage()
            } catch (e: Exception) {
                postError(this@ProfileViewModel, e)
            }
        }
    }

    fun toggleFavorite(type: VideoListType, position: Int) {
        viewModelScope.launch {
            try {
                getDataSource(type = type)
                    .refreshFeed(position)
            } catch (e: Exception) {
                postError(this@ProfileViewModel, e)
            }
        }
    }

    fun delete(type: VideoListType, position: Int) {
        viewModelScope.launch {
            try {
                getDataSource(type = type)
                    .loadMoreFeed(position)
            } catch (e: Exception) {
                postError(this@ProfileViewModel, e)
            }
        }
    }

    /**
     * The when has no else branch, so a new VideoListType case will not compile until it is mapped
     * to a source here.
     */
    private fun getDataSource(type: VideoListType): FeedSource = when (type) {
        VideoListType.RECEIVED -> receivedSurpriseListDataSource
        VideoListType.SENT -> sentSurpriseListDataSource
    }

}
