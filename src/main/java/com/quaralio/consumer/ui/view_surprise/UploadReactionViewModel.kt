/*
 * Uploads a recorded reaction draft and reports its progress. uploadReactionVideo loads the draft
 * and builds optional music and effect data. It saves the first frame as a thumbnail, marks the
 * draft as processing and merges music into the video when selected. It then hands the file to
 * FeedService, and once an attachment id comes back, sendReaction posts the reaction. On success
 * sendReaction deletes the draft and publishes the reaction and surprise id. The progress LiveData
 * and isUploading are shared by these steps, and checkUnsentReaction and deleteFailedReaction let
 * the screen resume or discard a draft left processing.
 */
package com.quaralio.consumer.ui.view_surprise

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.postValueThenClear
import app.common.runOnMain
import app.feature.common.Result2
import app.feed.state.FeedService
import app.draft.RecordVideoDraft
import app.video.edit.VideoAudioMerger
import com.quaralio.consumer.io.model.Reaction
import app.reactions.view.ReactionServiceHolder as UploadReactionInteractor
import com.quaralio.consumer.ui.reactions.view.sendReaction
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.utils.FileUtils
import kotlinx.coroutines.launch

class UploadReactionViewModel(
    private val context: Context,
    private val recordVideoInteractor: RecordVideoInteractor,
    private val dataSource: FeedService,
    private val uploadReactionInteractor: UploadReactionInteractor
): ViewModel() {
    /**
     * Stays at 0 when idle and 1 to 99 while working; it reaches 100 only for a moment after the
     * reaction is sent.
     */
    val progress = MutableLiveData(0)

    var isUploading = false

    val uploadedReaction = MutableLiveData<Reaction>()
    val thumbnail = MutableLiveData<String>()
    val surpriseId = MutableLiveData<Int>()

    /**
     * Drafts without a video draft are dropped, so the callback fires for the last processing
     * entry in the list order returned by getDraftsWithData, and not at all if none is processing.
     */
    fun checkUnsentReaction(onResult: (String, String) -> Unit) {
        viewModelScope.launch {
            val ls = recordVideoInteractor.getDraftsWithData()

            // The most recent draft still marked as processing was not sent
            ls.mapNotNull { it.videoDraft }.reversed().firstOrNull {
                it.isProcessing
            }?.let { unfinishedEditing ->
                onResult(unfinishedEditing.id, unfinishedEditing.videoCover ?: "")
            }
        }
    }

    /**
     * Delete errors are printed and swallowed, so the caller gets no failure signal.
     */
    fun deleteFailedReaction(draftId: String) {
        viewModelScope.launch {
            try {
                recordVideoInteractor.deleteRecordVideoDraft(draftId)
            } catch (it: Throwable) {
                it.printStackTrace()
            }
        }
    }

    fun uploadReactionVideo(reactionDraftId: String){
        isUploading = true
        viewModelScope.launch {
            // The draft id must be set first, because getRecordVideoDraft takes no id and reads
            // the current draft.
            recordVideoInteractor.setDraftId(reactionDraftId)
            val reactionDraft = recordVideoInteractor.getRecordVideoDraft()

            // A draft lacking a video path or surprise id ends the upload silently.
            val videoPath = reactionDraft.finalVideoPath ?: return@launch
            val surpriseId = reactionDraft.surpriseId ?: return@launch
            val visibilityType = reactionDraft.shareType.key

            // Becomes null when there is neither music nor effects; otherwise the keys keep the
            // order id, name, image, effects.
            val reactionData: Map<String, Any>? = LinkedHashMap<String, Any>().apply {
                if (reactionDraft.applyMusic) {
                    val sound = reactionDraft.soundDraftInfo
                    put("id", sound.songId)
                    put("name", sound.author + " - " + sound.songName)
                    put("image", sound.imageUrl)
                }

                if (reactionDraft.effectData.isNotEmpty()) {
                    put("effects", reactionDraft.effectData)
                }
            }.takeIf { it.isNotEmpty() }

            val imagePath = getFirsVideoFrame(reactionDraft)
            thumbnail.postValue(imagePath)
            // Progress set before any slow work so the UI shows the upload has started.
            progress.value = 1

            // Storing isProcessing and the cover lets checkUnsentReaction find this draft if the
            // upload never completes.
            recordVideoInteractor.applyChangeToDraft(reactionDraft.copy(isProcessing = true, videoCover = imagePath))

            // Merge the selected music into the video; fall back to the plain video on failure
            val finalVideoPath = if (!reactionDraft.applyMusic) {
                videoPath
            } else {
                try {
                    val audio = reactionDraft.soundDraftInfo
                    // startPlayPosition is divided by 1000, so 2500 becomes 2.5 seconds.
                    VideoAudioMerger.mergeAudio(
                        context,
                        videoPath,
                        audio.songUrl,
                        startTimeInSec = audio.startPlayPosition / 1000f,
                        videoOriginalVolume = reactionDraft.videoVolume,
                        newAudioVolume = audio.audioVolume
                    )
                } catch (e: Throwable) {
                    videoPath
                }
            }

            // The reported value is shifted down by one, so 0 shows 1, 50 shows 49 and 100 shows
            // 99.
            dataSource.uploadMedia(
                finalVideoPath,
                0,
                {
                    // Keeps the progress above 0 while uploading; 100 is set once the reaction is sent
                    progress.value = if (it < 1) 1
                    else it - 1
                },
                { attachmentId ->
                    isUploading = false
                    // A new coroutine is needed because sendReaction suspends and this callback is
                    // a plain lambda.
                    viewModelScope.launch {
                        sendReaction(
                            reactionDraftId,
                            surpriseId,
                            attachmentId,
                            visibilityType,
                            reactionData
                        )
                    }

                },
                { message ->
                    isUploading = false
                    // postValue is used here rather than setting value directly, which keeps the
                    // reset valid if this callback runs off the main thread.
                    progress.postValue(0)
                }
            )
        }
    }

    private suspend fun getFirsVideoFrame(reactionDraft: RecordVideoDraft) = runOnMain {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(reactionDraft.finalVideoPath)
        // If no frame can be read, a blank 100 by 100 bitmap is saved instead, so a thumbnail path
        // is still produced.
        val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
        retriever.release()
        FileUtils.saveBitmapToFile(context, bitmap ?: Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)).toString()
    }

    suspend fun sendReaction(
        draftId: String,
        surpriseId: Int,
        attachmentId: String,
        shareTypeKey: String,
        additionalData: Map<String, Any>?
    ){
        val result = uploadReactionInteractor.sendReaction(
            surpriseId,
            attachmentId,
            shareTypeKey,
            additionalData
        )
        when(result){
            is Result2.Success<*> -> {

                recordVideoInteractor.deleteRecordVideoDraft(draftId)
                // setValue notifies active observers at once, so they see 100 and then the reset
                // to 0.
                progress.value = 100
                progress.value = 0

                this.surpriseId.postValueThenClear(surpriseId)

                (result.data as? Reaction)?.let {
                    uploadedReaction.postValueThenClear(it)
                }

            }
            else -> {
                // On any non-success result the draft is kept and only progress resets.
                progress.value = 0
            }
        }

    }

}
