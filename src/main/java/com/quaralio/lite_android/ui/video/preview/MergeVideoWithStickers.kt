package com.quaralio.lite_android.ui.video.preview

import app.model.video.edit.StickerPreviewViewModel

/**
 * Merges the stickers into the video, then calls [onSuccess] if an output path came back
 * or [onFailure] if it did not.
 */
internal suspend fun mergeVideoWithStickers(
    viewModel: StickerPreviewViewModel,
    stickers: List<GifStickerData>,
    inputVideoPath: String?,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
) {
    val interactor = viewModel.videoEditorInteractor
    val outputVideoPath = interactor.mergeVideoWithStickers(
        stickers = stickers,
        inputVideoLocalUrl = inputVideoPath
    )
    // A null path is the only failure signal. The merged file's path is never handed to either
    // callback.
    if (outputVideoPath != null) {
        onSuccess()
    } else {
        onFailure()
    }
}
