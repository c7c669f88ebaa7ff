package com.quaralio.lite_android.ui.video.preview

import VideoHandle.EpDraw
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import app.common.randomUuidNoDashes as randomFileName
import app.data.dto.RecordVideoDraft
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** One sticker's picture (a cached GIF or a rendered text) and its place on the video's frame. */
data class GifStickerData(
    val path: String,
    val x: Int,
    val y: Int,
    val width: Float,
    val height: Float,
    val isAnimation: Boolean,
)

/**
 * Lays the preview's stickers over the record draft's video and keeps the result as the draft's
 * final video.
 */
class VideoEditorInteractor(
    private val context: Context,
    private val recordVideoInteractor: RecordVideoInteractor,
) {

    /** The merged file's path, or null without a draft or input video, or when the merge fails. */
    suspend fun mergeVideoWithStickers(stickers: List<GifStickerData>, inputVideoLocalUrl: String?): String? {
        val draft = recordVideoInteractor.getRecordVideoDraft() ?: return null
        val epVideo = EpVideo(inputVideoLocalUrl ?: return null)
        stickers.forEach { epVideo.addDraw(EpDraw(it.path, it.x, it.y, it.width, it.height, it.isAnimation)) }
        val outputPath = File.createTempFile(randomFileName(), ".mp4", context.cacheDir).absolutePath
        val merged = suspendCancellableCoroutine<Boolean> { continuation ->
            EpEditor.exec(epVideo, EpEditor.OutputOption(outputPath), object : OnEditorListener {
                override fun onSuccess() = continuation.resume(true)
                override fun onFailure() = continuation.resume(false)
                override fun onProgress(progress: Float) {}
            })
        }
        if (!merged) return null
        recordVideoInteractor.applyChangeToDraft(RecordVideoDraft.copy(draft, 0, null, 0L, false, null, null, outputPath,
            null, null, null, null, null, false, null, 0, 32767 - 64))
        return outputPath
    }
}
