/*
 * Saves the sticker-merged video file as the surprise upload state.
 */
package com.quaralio.consumer.ui.video.preview

import app.draft.SongDraftInfo
import app.draft.SurpriseDraft
import app.video.preview.SendSurprisePreviewViewModel

internal suspend fun SendSurprisePreviewViewModel.handleSuccessVideoWithStickersMerging(filePath: String, useVideoId: Int?) {
    val lastSurpriseDraft = sendSurpriseInteractor.getUploadState()
    val videoDraft = recordVideoInteractor.getRecordVideoDraft()
    // Reuse the pending upload draft if there is one, otherwise build it from the recorded video
    val surpriseDraft = if (lastSurpriseDraft != null) {
        // A null useVideoId is stored as -1. Only the video path and this id change; the rest of
        // the pending draft carries over.
        lastSurpriseDraft.copy(videoUri = filePath, useVideoId = useVideoId ?: -1)
    } else {
        // With no pending draft, a recorded video draft must exist or the !! throws. A missing
        // sound draft falls back to a default SongDraftInfo.
        SurpriseDraft(
            id = videoDraft!!.id,
            recordSessionId = videoDraft.recordSessionId,
            videoUri = filePath,
            useVideoId = useVideoId ?: -1,
            applyMusic = videoDraft.applyMusic,
            songData = videoDraft.soundDraftInfo ?: SongDraftInfo(),
            videoVolume = videoDraft.videoVolume,
            effectData = videoDraft.effectData
        )
    }
    sendSurpriseInteractor.saveState(surpriseDraft)
}
