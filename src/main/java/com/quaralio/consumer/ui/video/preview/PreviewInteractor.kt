/*
 * Burns sticker layers (text and cached GIF images) into a recorded video and records the result
 * on the current draft, and reads video durations. mergeVideoWithStickers first loads the draft
 * from RecordVideoInteractor and prefetches GIFs into GifUrlCache. It then either copies the video
 * unchanged (no stickers) or builds an EpVideo with a pad filter and one layer draw per sticker,
 * and waits on EpEditor's listener through a suspended continuation. On success it stores sticker
 * metadata and the output path in the draft; any failure yields null and leaves the draft
 * untouched.
 */
package com.quaralio.consumer.ui.video.preview

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import app.common.addLayerDraw
import app.common.layerHeightFraction
import app.common.layerWidthFraction
import app.common.randomUuidNoDashes
import app.common.runOnMain
import app.media.getSquareBitmapFromView
import app.media.cache.GifUrlCache
import app.video.preview.DatabaseEditableStyles
import app.video.preview.StickerMetaData
import app.preview.layer.LayerImageView
import app.preview.layer.LayerTextView
import app.preview.layer.MotionEntity
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.utils.FileUtils
import com.quaralio.consumer.utils.MergeVideoWithStickersListener
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; draft storage and lookup go through recordVideoInteractor.
 */
class PreviewInteractor(
    private val context: Context,
    val recordVideoInteractor: RecordVideoInteractor
)  {

    /**
     * Only forwards the id to recordVideoInteractor.setDraftId; nothing else is done here.
     */
    fun deleteDraft(draftId: String) {
        recordVideoInteractor.setDraftId(draftId)
    }

    /**
     * Returns the path of the merged video, or null when there is no draft, the resolution can't
     * be read, the copy yields null or the editor reports failure. aspectRatio is used as height
     * divided by width for landscape input only.
     */
    suspend fun mergeVideoWithStickers(
        stickers: List<MotionEntity>,
        mergedFilePath: String,
        aspectRatio: Float
    ) = runOnMain {
        // Exits before any download or file work when no draft exists, so nothing is written in
        // that case.
        val draftInfo = recordVideoInteractor.getRecordVideoDraft() ?: return@runOnMain null

        // Each GIF is fetched off the main thread, only when it is not already in GifUrlCache. The
        // merge below then reads the cached file.
        withContext(Dispatchers.IO) {
            // Only image stickers need a cached file; text stickers are rasterized later from
            // their views.
            stickers.filterIsInstance<LayerImageView>().forEach { stickerView ->
                GifUrlCache.INSTANCE.run {
                    if (!ensureCached(context, stickerView.url, null)) {
                        downloadToCache(context, stickerView.url, null)
                    }
                }
            }
        }

        // With no stickers the source is copied to a fresh temp file in cacheDir instead of being
        // re-encoded; a null result from the copy falls through to the elvis return below.
        val mergedVideoPath = if (stickers.isEmpty()) {
            val outputFile = File.createTempFile(
                "video_with_stickers",
                ".mp4",
                context.cacheDir
            )
            FileUtils.copyFile(context, Uri.fromFile(File(mergedFilePath)), outputFile)
        } else {
            suspendCancellableCoroutine<String?> { continuation ->
                val originalPath: String = mergedFilePath
                // Unlike the no-sticker branch, this destination name is fixed, so each merge
                // writes to the same file in cacheDir.
                val destinationPath: String = context.cacheDir.path + "/video_with_stickers.mp4"

                // Reads width, height and rotation and returns the size as displayed: a stream
                // stored as 1080x1920 with rotation 90 comes back as Size(1920, 1080). Missing or
                // non-numeric width or height gives null, and an exception also gives null after
                // releasing the retriever.
                val videoSize = fun(path: String): Size? {
                    val mediaMetadataRetriever = MediaMetadataRetriever()

                    return try {
                        mediaMetadataRetriever.setDataSource(path)
                        val width = mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                        )
                        val height = mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                        )
                        val rotation = mediaMetadataRetriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
                        )

                        mediaMetadataRetriever.release()

                        val widthInt = width?.toIntOrNull()
                        val heightInt = height?.toIntOrNull()

                        if (widthInt == null || heightInt == null) return null

                        // A missing or unparsable rotation is treated as 0, so the stored
                        // dimensions are kept.
                        val rotationInt = rotation?.toIntOrNull() ?: 0
                        if (rotationInt == 90 || rotationInt == 270) {
                            return Size(heightInt, widthInt)
                        }

                        Size(widthInt, heightInt)
                    } catch (e: Exception) {
                        mediaMetadataRetriever.release()
                        null
                    }
                }
                val resolution = videoSize(originalPath)

                // Collects the PNGs written for text stickers so that both the success and failure
                // paths can delete them.
                val tempFiles = mutableListOf<File>()

                // Shared by the resolution check and the editor listener; it cleans up temp files
                // and resumes with null so the caller returns null.
                val onFailure: (String) -> Unit = { message ->
                    tempFiles.forEach { it.delete() }
                    continuation.resume(null)
                }

                if (resolution == null) {
                    onFailure("Unable to get video resolution")
                    return@suspendCancellableCoroutine
                }

                var newWidth = resolution.width
                var newHeight = resolution.height
                // A square video counts as not landscape, so only strictly wider videos get padded
                // and resized.
                val isLandscape = resolution.width > resolution.height

                if (isLandscape) {
                    // Adjust height of the output video to match the requested aspect ratio
                    newHeight = (newWidth * aspectRatio).toInt()
                }

                val epVideo = EpVideo(originalPath)

                if (isLandscape) {
                    // Adds black bars above and below: in the 1920x1080 to 1920x1920 example the
                    // source is placed at y = (1920 - 1080) / 2 = 420.
                    epVideo.addFilter("pad=${newWidth}:${newHeight}:0:${(newHeight - resolution.height) / 2}:black") // Center the original aspect ratio
                }

                stickers.forEach { stickerView ->
                    when (stickerView) {
                        is LayerTextView -> {
                            // Both fractions are computed against the output size, so stickers
                            // scale with the padded frame rather than the source frame.
                            val widthFraction = stickerView.layerWidthFraction(newWidth)
                            val heightFraction = stickerView.layerHeightFraction(newHeight)

                            // Dividing by the layer's own width and height turns the fractions
                            // into scale factors for the rasterized view.
                            val ratioW = widthFraction / stickerView.layer.width
                            val ratioH = heightFraction / stickerView.layer.height

                            Matrix().apply {
                                reset()
                                // Scaling pivots on the view's measured center.
                                postScale(
                                    ratioW,
                                    ratioH,
                                    stickerView.measuredWidth * 0.5f,
                                    stickerView.measuredHeight * 0.5f
                                )

                                val normalizedBitmap = stickerView.getSquareBitmapFromView()

                                // Applies the scale matrix with filtering enabled to produce the
                                // bitmap that is drawn onto the video.
                                val bitmap = Bitmap.createBitmap(
                                    normalizedBitmap,
                                    0,
                                    0,
                                    normalizedBitmap.width,
                                    normalizedBitmap.height,
                                    this,
                                    true
                                )

                                // A random name keeps each text sticker in its own file within a
                                // single merge.
                                File.createTempFile(
                                    randomUuidNoDashes(),
                                    ".png",
                                    context.cacheDir
                                ).apply {
                                    // The file is registered before it is written, so cleanup
                                    // removes it even if a later step fails.
                                    tempFiles.add(this)

                                    FileOutputStream(this).use {
                                        // PNG is lossless, so the quality value 100 has no effect
                                        // on the output.
                                        bitmap.compress(
                                            Bitmap.CompressFormat.PNG,
                                            100,
                                            it
                                        )
                                    }

                                    // Text layers pass false as the last argument; image layers
                                    // below pass true.
                                    addLayerDraw(
                                        epVideo,
                                        stickerView,
                                        newWidth,
                                        newHeight,
                                        absolutePath,
                                        false
                                    )
                                }
                            }
                        }
                        is LayerImageView -> {
                            // Reads the GIF file ensured by the IO prefetch step above.
                            addLayerDraw(
                                epVideo,
                                stickerView,
                                newWidth,
                                newHeight,
                                GifUrlCache.INSTANCE.getCacheFile(context, stickerView.url).absolutePath,
                                true
                            )
                        }
                    }
                }

                // An explicit output size is set only for landscape input, matching the padded
                // frame; other videos use the editor's defaults.
                val outputOption = EpEditor.OutputOption(destinationPath)
                if (isLandscape) {
                    outputOption.setWidth(newWidth)
                    outputOption.setHeight(newHeight)
                }
                // The continuation stays suspended until the listener calls either the success
                // lambda, which deletes temp files and resumes with the output path, or onFailure.
                EpEditor.exec(
                    epVideo,
                    outputOption,
                    MergeVideoWithStickersListener(
                        context,
                        { outputFile ->
                            tempFiles.forEach { it.delete() }
                            continuation.resume(outputFile.absolutePath)
                        },
                        destinationPath,
                        onFailure
                    )
                )
            }
        } ?: return@runOnMain null

        // One StickerMetaData per sticker, built from its layer's position, rotation, scale and
        // size; styles are present only for text stickers and url is empty for anything other than
        // an image sticker.
        val stickersInfo = stickers.map { stickerView ->
            val itemInfo = stickerView.layer
            val styles = (stickerView as? LayerTextView)?.styles
            StickerMetaData(
                x = itemInfo.positionX,
                y = itemInfo.positionY,

                rotation = itemInfo.rotation,
                scale = itemInfo.scale,

                canvasHeight = itemInfo.height,
                canvasWidth = itemInfo.width,

                styles = styles?.let {
                    DatabaseEditableStyles(
                        textAlign = styles.textAlign,
                        textBackground = styles.textBackground,
                        fontId = styles.fontId,
                        colorId = styles.colorId,
                        text = styles.text
                    )
                },
                url = (stickerView as? LayerImageView)?.url.orEmpty()
            )
        }

        // The draft is updated only after a successful merge, with the sticker metadata and the
        // new final video path.
        val newDraft = draftInfo.copy(stickersInfo = stickersInfo, finalVideoPath = mergedVideoPath)
        recordVideoInteractor.applyChangeToDraft(newDraft)

        return@runOnMain mergedVideoPath
    }

    /**
     * Returns the duration in milliseconds, or 0 when the metadata is missing or not a number; the
     * retriever is released in every case.
     */
    suspend fun takeVideoDuration(videoFilePath: String): Long = runOnMain {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(videoFilePath)

            val duration = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            ).let { it?.toLongOrNull() ?: 0 }

            duration
        } finally {
            mediaMetadataRetriever.release()
        }
    }
}
