/*
 * Holds shared state for video preview screens: the signed-in profile and the recorded draft as
 * LiveData, plus an in-memory sticker list the screen edits. The draft flow is built on the first
 * read of recordDraftLiveData. When music is applied, it replaces maxTime with the merged video's
 * duration, read on the IO dispatcher. initStickerList seeds stickers once from the saved draft,
 * and addSticker and removeSticker replace the list by setting value, so they must run on the main
 * thread.
 */
package com.quaralio.consumer.ui.video.preview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.draft.DraftWithData
import app.preview.layer.LayerImageView
import app.preview.layer.LayerTextView
import app.preview.layer.MotionEntity
import app.textedit.widgets.EditableStyles
import app.common.runOnMain
import app.common.toInitialLayer
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.ProfileDataSource
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

abstract class BasePreviewViewModel(
    private val context: Context,
    private val interactor: PreviewInteractor,
    profileDataSource: ProfileDataSource
) : ViewModel() {

    val currentUser: LiveData<User> =
        profileDataSource.profileFlow.flowOn(Dispatchers.IO).asLiveData()

    /**
     * Lazy, so observing the draft starts only when recordDraftLiveData is first read.
     */
    private val recordDraftLazy = lazy {
        interactor.recordVideoInteractor
            .observeDraft()
            .map { drafts ->
                val videoDraft = drafts.videoDraft?.let { draft ->
                    // With music applied, the duration comes from the merged video.
                    draft.copy(
                        maxTime = if (draft.applyMusic) {
                            // A music draft with no merged video path gets maxTime 0.
                            draft.mergedVideoPath?.let { path ->
                                interactor.takeVideoDuration(path)
                            } ?: 0L
                        } else {
                            draft.maxTime
                        }
                    )
                }
                drafts.copy(videoDraft = videoDraft)
            }
            .flowOn(Dispatchers.IO)
            .asLiveData()
    }


    val stickers = MutableLiveData<List<MotionEntity>>(emptyList())
    val recordDraftLiveData: LiveData<DraftWithData> get() = recordDraftLazy.value

    fun addSticker(entity: MotionEntity) {
        // Stores a new list so observers see a fresh value; a null value becomes a one-item list.
        stickers.value?.let {
            stickers.value = it.toMutableList().apply { add(entity) }
        } ?: run {
            stickers.value = mutableListOf(entity)
        }
    }

    fun removeSticker(entity: MotionEntity) {
        stickers.value?.let {
            // remove drops only the first equal entry; an absent entity leaves a copy with the
            // same contents.
            stickers.value = it.toMutableList().apply { remove(entity) }
        } ?: run {
            stickers.value = mutableListOf()
        }
    }

    open fun deleteDraft(draftId: String) {
        interactor.deleteDraft(draftId)
    }

    fun initStickerList() {
        viewModelScope.launch { setInitialStickersList() }
    }

    private suspend fun setInitialStickersList() = runOnMain {
        // Seeding is skipped when stickers already has entries, so stickers the user added are
        // kept.
        val alreadyInitialized = stickers.value?.isNotEmpty() == true
        if (alreadyInitialized) return@runOnMain

        val draft = interactor.recordVideoInteractor.getRecordVideoDraft()

        stickers.postValue(draft.stickersInfo.map { metadata ->
            val layer = metadata.toInitialLayer()

            // Entries with styles become text layers; the rest become image layers loaded from
            // their url.
            metadata.styles?.let {
                LayerTextView(context, layer, EditableStyles(it.textAlign, it.textBackground, it.fontId, it.colorId, it.text))
            } ?: run {
                LayerImageView(context, layer, metadata.url, "", false)
            }
        })
    }
}
