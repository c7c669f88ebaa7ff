/*
 * Holds what a video preview shows: the record draft, collected from the interactor's flow off the
 * main thread, and a sticker list that add and remove replace whole, so each change reaches
 * observers.
 */
package com.quaralio.lite_android.ui.video.preview

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.model.video.edit.RecordVideoDependencies
import app.video.motion.model.MotionEntity
import com.quaralio.lite_android.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * The preview screen's model (BasePreviewFragment): the record draft being previewed and the
 * stickers laid over its video.
 */
abstract class BasePreviewViewModel(
    context: Context,
    interactor: RecordVideoDependencies,
) : BaseViewModel() {

    val recordDraftLiveData = interactor.recordVideoInteractor.draftFlow.flowOn(Dispatchers.IO).asLiveData()

    val stickers = MutableLiveData<List<MotionEntity>>(emptyList())

    fun addSticker(entity: MotionEntity) {
        // A null value counts as empty; a new list is built rather than the old one changed.
        stickers.value = stickers.value.orEmpty() + entity
    }

    fun removeSticker(entity: MotionEntity) {
        // Kotlin's minus drops only the first element equal to entity.
        stickers.value = stickers.value.orEmpty() - entity
    }
}
