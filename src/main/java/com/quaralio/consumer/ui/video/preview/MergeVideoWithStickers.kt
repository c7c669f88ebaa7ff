/*
 * Merges stickers into the video through the preview interactor. A returned file path is saved as
 * upload state on the main thread and then success is reported; a null result reports an error
 * instead.
 */
package com.quaralio.consumer.ui.video.preview

import app.common.runOnMain
import app.preview.layer.MotionEntity
import app.video.preview.SendSurprisePreviewViewModel

internal suspend fun SendSurprisePreviewViewModel.mergeVideoWithStickers(stickerInfoList: List<MotionEntity>, videoPath: String, duration: Float, doOnSuccess: () -> Unit, doOnError: () -> Unit) {
    val result = previewInteractor.mergeVideoWithStickers(stickerInfoList, videoPath, duration)
    if (result == null) {
        doOnError()
    } else {
        // This is null when the live data holds no draft or no video draft, and the save step then
        // stores -1.
        val useVideoId = recordDraftLiveData.value?.videoDraft?.useVideoId
        runOnMain {
            handleSuccessVideoWithStickersMerging(result, useVideoId)
        }
        doOnSuccess()
    }
}
