/*
 * Backs a video recording screen by turning record-interactor calls into LiveData the UI observes.
 * Draft state streams from the interactor, while hints, the newest gallery video's thumbnail and
 * processing results arrive through one-shot coroutines in viewModelScope. Clip processing merges
 * first and saves the options only on success, then reports through caller-supplied callbacks.
 * Navigation and the two clearing Runnables all act on the same liveDataHolder instance.
 */
package com.quaralio.lite_android.ui.video.record

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.confirm.BaseScreen
import app.common.loadVideoThumbnail
import video.clip.RecordBottomSheetViewModel
import video.clip.VideoClip
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.io.enums.ReactionParentType
import com.quaralio.lite_android.io.model.video.ShareType
import com.quaralio.lite_android.ui.profile.solterex.ActionLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoRecordViewModel(
    private val videoInteractor: RecordVideoInteractor,
) : BaseViewModel() {

    /**
     * Lazy, so the draft flow is not collected until first accessed. Its upstream work runs on IO.
     * Without a stored draft it starts with null, which has the record screen create one.
     */
    val recordDraftLiveData by lazy {
        flow {
            if (videoInteractor.getRecordVideoDraft() == null) emit(null)
            emitAll(videoInteractor.draftFlow)
        }
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }
    val actionLiveData = ActionLiveData()
    val thumbnail = MutableLiveData<Bitmap>()

    val liveDataHolder = RecordBottomSheetViewModel()
    /**
     * The base class's navigator is this same holder, so its navigation shares the cache and
     * dismissEvent values that the Runnables below reset.
     */
    override val navigator: BaseScreen
        get() = liveDataHolder

    val isLoading = MutableLiveData(false)
    val isError = MutableLiveData(false)

    val reactionHintsData = MutableLiveData<List<String>>()
    val reactionHints: LiveData<List<String>> = reactionHintsData

    /**
     * Each Runnable only sets one holder value to null when run; the caller decides when.
     */
    val clearFirstLiveData = Runnable { liveDataHolder.cache.value = null }
    val clearSecondLiveData = Runnable { liveDataHolder.dismissEvent.value = null }

    fun createDraft() {
        viewModelScope.launch {
            videoInteractor.createNewDraft()
        }
    }

    fun loadReactionHints(reactionParentType: ReactionParentType) {
        viewModelScope.launch {
            // withContext moves the fetch to ioContext, and the assignment happens back on
            // viewModelScope's main dispatcher, so setting value directly is allowed.
            reactionHintsData.value = withContext(ioContext) {
                videoInteractor.getReactionHints()?.let {
                    // Hints are picked by the position of the parent type in ReactionParentType
                    when (reactionParentType.ordinal) {
                        0 -> it.mission
                        1 -> it.dorvoRa
                        2 -> it.cheer
                        else -> emptyList()
                    }
                } ?: emptyList()
            }
        }
    }

    fun loadThumbnailOfFirstVideo(context: Context) {
        // The MediaStore query blocks, so it runs on IO, and the result is published with
        // postValue rather than value.
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception, such as a SecurityException from the query, is swallowed and leaves
            // thumbnail unchanged.
            try {
                val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val columns = arrayOf(MediaStore.Video.Media._ID)
                val orderBy = MediaStore.Video.Media.DATE_TAKEN + " DESC"

                val cursor = context.contentResolver.query(
                    uri, columns,
                    null, null, orderBy
                )

                // use closes the cursor even on failure. An empty gallery posts nothing.
                cursor?.use { cursor ->
                    if (cursor.count > 0) {
                        if (cursor.moveToFirst()) {
                            // The most recently taken video comes first
                            val videoID = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                            val bitmap =
                                loadVideoThumbnail(context.contentResolver, videoID)
                            // Scaling ignores aspect ratio: a 320x180 thumbnail becomes 150x150.
                            thumbnail.postValue(Bitmap.createScaledBitmap(bitmap, 150, 150, false))
                        }
                    }
                }

            } catch (e: Exception) {
            }
        }
    }

    fun processVideo(
        files: List<VideoClip>,
        duration: Long,
        isPublished: Boolean,
        successBlock: () -> Unit,
        errorBlock: () -> Unit,
    ) {
        viewModelScope.launch {
            // A null merge result skips saving the options and calls only errorBlock. Otherwise
            // the options are saved before successBlock runs.
            videoInteractor.mergeVideoClips(files)
                ?.let {
                    videoInteractor.saveVideoOptions(duration, isPublished)
                    successBlock()
                }
                ?: errorBlock()
        }
    }

    fun saveUploadedVideo(url: String) {
        viewModelScope.launch {
            actionLiveData.from {
                // Every uploaded video is saved with ShareType.ALL.
                videoInteractor.saveUploadedVideo(url, ShareType.ALL)
            }
        }
    }

}
