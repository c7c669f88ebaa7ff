package com.quaralio.lite_android.ui.video.preview

import app.data.dto.RecordVideoDraft
import app.model.video.edit.StickerPreviewViewModel

/**
 * Clears the stickers from the current record draft, if there is one, then navigates back.
 */
internal suspend fun removeStickers(viewModel: StickerPreviewViewModel) {
    val interactor = viewModel.recordVideoInteractor
    // With no draft, nothing is cleared, but navigation back still happens.
    interactor.getRecordVideoDraft()?.let {
        val oldDraft = RecordVideoDraft.copy(it, 0, null, 0L, false, null, emptyList<Any>(), null, null, null, null, null,
            null, false, null, 0, 32767 - 32)
        interactor.applyChangeToDraft(oldDraft)
    }
    viewModel.navigateBack()
}
