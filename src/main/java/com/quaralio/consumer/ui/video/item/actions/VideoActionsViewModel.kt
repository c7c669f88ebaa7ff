/*
 * Keeps the state of one feed item on a video screen and runs its follow, like and forward actions
 * in viewModelScope. feedInstanceState starts at the instance the screen opened with, and follow
 * and like replace it with fetched data. feedInstanceLiveData passes each value through the
 * registry for observers. createForwardDraft reports its generated id through forwardDraftResult.
 */
package com.quaralio.consumer.ui.video.item.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quaralio.consumer.base.ActionResponseLiveData
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.video.comments.CommentsDataSource

import app.common.toSyncLiveData
import app.feed.state.FeedInstanceRegistry
import app.feed.state.FeedService
import d.a.b.a.a.videocover.VideoCoverRepository
import app.surprise.price.ReceiverData
import app.feature.common.Result2 as ApiResult

import kotlinx.coroutines.launch

import java.util.UUID

class VideoActionsViewModel(
    private val initialFeedInstance: FeedInstance,
    private val profileDataSource: ProfileDataSource,
    private val videoDataSource: FeedService,
    private val commentsDataSource: CommentsDataSource,
    private val interactor: VideoCoverRepository,
    private val registry: FeedInstanceRegistry
) : ViewModel() {
    // Latest known state, falling back to the instance the screen was opened with
    val feedInstance get() = feedInstanceState.value ?: initialFeedInstance
    val feedInstanceState = MutableLiveData(initialFeedInstance)
    /**
     * The getter calls toSyncLiveData again on each read, so an observer should keep the instance
     * it subscribed to.
     */
    val feedInstanceLiveData: LiveData<FeedInstance>
        get() = feedInstanceState.toSyncLiveData {
            registry.resolve(it).first()
        }
    /**
     * Keyed to the opening id, like the like() fetch, so later state changes never switch which
     * comment count is observed.
     */
    val commentCount = commentsDataSource.commentDao.observeComment(initialFeedInstance.id)

    val forwardDraftResult = ActionResponseLiveData<String>()
    fun createForwardDraft(feedInstance: FeedInstance, data: ReceiverData) {
        viewModelScope.launch {
            forwardDraftResult.from {
                // `also` returns the UUID string after publishVideo finishes, so the draft result
                // carries the same id that was passed to publishVideo.
                UUID.randomUUID().toString().also {
                    interactor.publishVideo(it, feedInstance, data)
                }
            }
        }
    }

    fun follow() {
        viewModelScope.launch {
            // Reads the sender id from the latest state, not the opening instance.
            when (val result = videoDataSource.fetchUser(feedInstance.sender.id)) {
                is ApiResult.Success -> {
                    // copy keeps every other field of the latest state and swaps only the sender.
                    feedInstanceState.value = feedInstance.copy(
                        sender = result.data
                    )
                    val user = result.data
                    profileDataSource.updateProfile(user)
                }
                is ApiResult.Failure -> feedInstanceState.value = feedInstance
                else -> {
                }
            }
        }
    }

    fun like() {
        viewModelScope.launch {
            // On failure the current state is written back, which re-notifies observers; any other
            // result type leaves the state as it was.
            when (val result = videoDataSource.fetchFeedInstance(initialFeedInstance.id)) {
                is ApiResult.Success -> {
                    feedInstanceState.value = result.data
                }
                is ApiResult.Failure -> feedInstanceState.value = feedInstance
                else -> {
                }
            }
        }
    }
}
