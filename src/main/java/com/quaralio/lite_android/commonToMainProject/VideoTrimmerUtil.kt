/*
 * Provides helpers for a video trimming screen: sizing a frame strip from screen width and
 * dimension resources, trimming a content Uri into a cache file with EpEditor, and extracting
 * evenly spaced thumbnails. trimVideo copies the source into the cache, then clips and optionally
 * rotates it. It deletes that copy whether the edit succeeds or fails, then reports the result on
 * the main thread. Thumbnail extraction runs on the IO dispatcher through launchShootVideoThumb
 * and hands each scaled bitmap to the callback on the main dispatcher.
 */
package com.quaralio.lite_android.commonToMainProject

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.ui.util.BitmapCallback
import app.ui.util.FileDownloadCallback
import com.quaralio.R
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object VideoTrimmerUtil {
    fun getSidePadding(context: Context): Int {
        return context.resources.getDimension(R.dimen.video_frames_side_padding).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Ten frames fit between the two side paddings: a 1080 px screen with 40 px padding gives
     * (1080 - 80) / 10 = 100 px per frame.
     */
    fun getFrameWidth(context: Context): Int {
        return (getScreenWidth(context) - VideoTrimmerUtil.getSidePadding(
            context
        ) * 2) / 10
    }

    fun trimVideo(context: Context, inputFileUri: Uri, startMs: Long, endMs: Long, rotationDegrees: Float, callback: FileDownloadCallback?)
    {
        callback?.onStart()
        // Times are truncated to whole seconds before clipping: startMs 1500 and endMs 4900 give
        // start 1 and duration 3, since 3400 ms truncates to 3 s.
        val start = TimeUnit.MILLISECONDS.toSeconds(startMs).toFloat()
        val duration = TimeUnit.MILLISECONDS.toSeconds(endMs - startMs).toFloat()
        val cachedFile: File = File(
            context.cacheDir,
            "video_to_edit_${Date().getTime()}.mp4"
        )
        // EpVideo takes a file path, so the Uri content is first copied to a cache file. If the
        // stream cannot be opened, the copy is skipped.
        context.getContentResolver().openInputStream(inputFileUri)?.use { input ->
            cachedFile.outputStream().use { fileOut ->
                input.copyTo(fileOut)
            }
        }

        val out = File.createTempFile(
            "trimmedVideo_${Date().getTime()}", ".mp4", context.getCacheDir()
        )
        val epVideo: EpVideo = EpVideo(cachedFile.absolutePath)
        epVideo.clip(start, duration)
        // 90 and 270 degrees are swapped; any other angle is used as it is
        val correctedRotation = when (val degrees = rotationDegrees.toInt()) {
            90 -> 270
            270 -> 90
            else -> degrees
        }

        if (correctedRotation != 0)
        {
            epVideo.rotation(correctedRotation, false)
        }
        // runBlocking holds the editor's callback thread until the main-thread callback returns.
        // The cached source is deleted before reporting, while the output file is left for the
        // caller.
        EpEditor.exec(epVideo, EpEditor.OutputOption(out.absolutePath), object : OnEditorListener {
            override fun onSuccess() {
                cachedFile.delete()
                runBlocking(Dispatchers.Main) {
                    callback?.onSuccess(out)
                }
            }

            override fun onFailure() {
                cachedFile.delete()
                runBlocking(Dispatchers.Main) {
                    callback?.onFailure()
                }
            }

            override fun onProgress(v: Float) {
            }
        })
    }

    /** Starts [shootVideoThumbInBackground] on the IO dispatcher, for callers that do not suspend. */
    @JvmStatic
    fun launchShootVideoThumb(context: Context, videoUri: Uri?, startMs: Long, endMs: Long, framesCount: Int, callback: BitmapCallback) =
        GlobalScope.launch(Dispatchers.IO) { shootVideoThumbInBackground(context, videoUri, startMs, endMs, framesCount, callback) }

    suspend fun shootVideoThumbInBackground(
        context: Context,
        videoUri: Uri?,
        startMs: Long,
        endMs: Long,
        framesCount: Int,
        callback: BitmapCallback
    ) {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, videoUri)

            // diffMs is negative when startMs < endMs, so frames run from endMs back to startMs:
            // start 0, end 9000 and 10 frames give a step of -1000 and times 9000, 8000 … 0 ms. A
            // framesCount of 1 divides by zero and ends in the outer catch with no frames.
            val diffMs = (startMs - endMs) / (framesCount - 1)
            var interval: Bitmap?
            val viewWidth: Int = getFrameWidth(context)
            val viewHeight: Int = context.getResources().getDimension(R.dimen.frames_list_height).toInt()

            for (i in 0 until framesCount) {
                // getFrameAtTime takes its time in microseconds, hence the factor of 1000.
                val frameTimeMicro = (endMs + diffMs * i.toLong()) * 1000


                interval = mediaMetadataRetriever.getFrameAtTime(frameTimeMicro,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                // No frame could be read at this time, so skip it
                if (interval == null)
                {
                    continue;
                }

                try {
                    // The frame is scaled to the fixed strip size without keeping its aspect
                    // ratio. A failure here skips only this frame.
                    var bitmap: Bitmap = Bitmap.createScaledBitmap(interval, viewWidth, viewHeight, false)
                    withContext(Dispatchers.Main) {
                        callback.onBitmapReady(bitmap, diffMs.toInt())
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            // Errors outside a single frame end the run silently
        } finally {
            // The retriever is released on every path, including after errors.
            mediaMetadataRetriever.release()
        }
    }
}
