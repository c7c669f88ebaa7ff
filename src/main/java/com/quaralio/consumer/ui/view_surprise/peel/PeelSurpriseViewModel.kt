/*
 * Drives the surprise-peel screen around one feed item: it reveals the sticker, claims a streak
 * prize and records a video reaction. feedInstanceData starts from the constructor's item, and
 * revealSticker and setReactionExist replace it with updated copies so observers see the change.
 * The constructor field itself is never updated. Results come back through LiveData or through
 * callbacks.
 */
package com.quaralio.consumer.ui.view_surprise.peel

import Jni.VideoUitls
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.common.Result2 as Result
import app.common.createResult
import app.common.runOnMain
import app.video.clip.VideoClip
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.Reaction
import com.quaralio.consumer.io.model.StickersStreak
import com.quaralio.consumer.io.model.Surprise
import com.quaralio.consumer.io.model.SurpriseStatus
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import d.a.b.a.a.videocover.VideoCoverRepository as SendSurpriseInteractor
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance
import app.surprise2.ServiceHolder as ViewSurpriseDataSource
import com.quaralio.consumer.ui.view_surprise.claimPrize
import com.quaralio.consumer.ui.view_surprise.revealSticker
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class PeelSurpriseViewModel constructor(
    private val feedInstance: FeedInstance,
    private val viewSurpriseDataSource: ViewSurpriseDataSource,
    private val recordVideoInteractor: RecordVideoInteractor,
    private val sendSurpriseInteractor: SendSurpriseInteractor
) : ViewModel() {

    /**
     * Turned off only after a successful reveal and never turned back on here.
     */
    var isPeelEnabled: Boolean = true

    val feedInstanceData = MutableLiveData<FeedInstance?>(feedInstance)
    val prizeResult: MutableLiveData<Result<PrizeInstance>> = MutableLiveData()

    /**
     * Does nothing if the item has no surprise. Otherwise it creates a draft under a random UUID,
     * passing the surprise id as the sender id, and hands that id to onSuccess.
     */
    fun recordVideoReaction(onSuccess: (draftId: String) -> Unit) {
        viewModelScope.launch {

            // If there is no surprise the user can't react
            val surprise = feedInstance.surprise ?: return@launch

            val senderId = surprise.id

            // Create a new DraftId
            val draftId = UUID.randomUUID().toString()

            recordVideoInteractor.createNewReactionDraft(
                draftId,
                senderId,
                feedInstance.sender,
                feedInstance.shareType
            )

            onSuccess.invoke(draftId)

        }
    }

    fun getVideoDuration(videoUri: String, onDurationReady: (duration: Long) -> Unit) = viewModelScope.launch {
        // The conversion treats the value as microseconds and truncates it, so 2,500,900 becomes
        // 2500 ms.
        val duration = TimeUnit.MICROSECONDS.toMillis(VideoUitls.getDuration(videoUri))
        runOnMain { onDurationReady.invoke(duration) }
    }

    /**
     * The videoUrl becomes the draft id, and each segment path is wrapped as VideoClip(0, path,
     * null).
     */
    fun mergeVideoClips(videoUrl: String, videoSegmentList: List<String>, onComplete: () -> Unit, onFailure: () -> Unit) = viewModelScope.launch {
        // Set draft id
        recordVideoInteractor.setDraftId(videoUrl)

        // Merge videos
        when(recordVideoInteractor.mergeVideoClips(videoSegmentList.map { VideoClip(0, it, null) })) {
            // A null merge result means failure, and nothing is saved.
            null -> onFailure.invoke()
            else -> {
                // Mark the reaction as recorded
                recordVideoInteractor.saveReactionOptions(
                    recordDuration = 60_000L,
                    isFront = true,
                    shareType = feedInstance.shareType
                )
                onComplete.invoke()
            }
        }
    }

    /**
     * The default is evaluated at call time and prefers the live surprise over the constructor's.
     * It throws if both are null.
     */
    fun revealSticker(surprise: Surprise = feedInstanceData.value?.surprise ?: feedInstance.surprise!!) = viewModelScope.launch {
        val result = createResult { viewSurpriseDataSource.revealSticker(surprise.id)  }
        if(result is Result.Success){
            isPeelEnabled = false
            // Update Surprise status to REVEALED
            val revealedSurprise = surprise.copy(status = SurpriseStatus.REVEALED)
            // If the LiveData holds no item, nothing is updated.
            feedInstanceData.value?.copy(surprise = revealedSurprise)?.let { feedInstanceData.value = it }
        }

    }

    /**
     * The default throws if there is no surprise or streak. prizeResult receives either success or
     * failure from createResult.
     */
    fun claim(streak: StickersStreak = feedInstanceData.value?.surprise?.stickersStreak!!) = viewModelScope.launch {
        prizeResult.value = createResult {
            viewSurpriseDataSource.claimPrize(streak.id)
        }
    }

    fun setReactionExist(reaction: Reaction) {
        viewModelScope.launch {
            // If the LiveData is empty, it stays null.
            val surprise = feedInstanceData.value?.surprise?.copy(reaction = reaction)
            feedInstanceData.value = feedInstanceData.value?.copy(surprise = surprise)
        }
    }

}
