/*
 * Pulls frameCount frames from a video, evenly spaced between startTime and endTime in
 * milliseconds, and hands each one to frameCallback scaled to a fixed size. The class has the
 * shape of the task block that Anko's doAsync takes, and invoke never switches to the UI thread,
 * so the callback runs on the thread that runs invoke. Each frame that comes back gives one
 * callback together with the frame spacing, and null frames are skipped.
 */
package com.quaralio.consumer.ui.video.upload.edit

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.video.edit.BitmapCallback
import app.database.util.TextHelper
import com.quaralio.R
import org.jetbrains.anko.AnkoAsyncContext

class ShootVideoThumbTask(private val context: Context, private val uri: Uri, private val endTime: Long,
    private val startTime: Long, private val frameCount: Int, private val frameCallback: BitmapCallback
): (AnkoAsyncContext<ShootVideoThumbTask>) -> Unit {

    override fun invoke(receiver: AnkoAsyncContext<ShootVideoThumbTask>) {
        val mediaMetaData = MediaMetadataRetriever()
        try {
            // If this call or anything outside the per-frame catch throws, no more frames are
            // sent, and the retriever is still released in finally.
            mediaMetaData.setDataSource(this.context, uri)

            // Frame spacing in ms; e.g. start 0, end 9000, 10 frames gives 1000, so frames fall at
            // 0, 1000 … 9000. A frameCount of 1 uses the whole span as the spacing, so its one
            // frame falls at the start.
            val totalDuration = (endTime - startTime) / maxOf(frameCount - 1, 1)
            // Frames are scaled to a width from TextHelper.ratioOffset and a height of
            // frames_list_height, not to the video's own aspect ratio.
            val side = TextHelper.ratioOffset(context.resources.getDimensionPixelSize(R.dimen.video_frames_side_padding),
                2, context.resources.displayMetrics.widthPixels, 10)

            val screenHeight = context.resources.getDimensionPixelSize(R.dimen.frames_list_height)

            // A frameCount of 0 runs no iterations, and the maxOf above keeps the divisor at least
            // 1.
            for(index in 0 until frameCount) {
                // getFrameAtTime takes microseconds, hence the ×1000; for example, start 2000,
                // spacing 1000 and index 3 give 5000 ms, which is 5,000,000 µs.
                // OPTION_CLOSEST_SYNC returns the nearest sync frame, which may lie off that exact
                // time.
                mediaMetaData.getFrameAtTime(
                    ((startTime + index * totalDuration) * 1000),
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )?.also {
                    // A throw from scaling or from the callback is caught here, so the remaining
                    // frames are still extracted.
                    try {
                        this@ShootVideoThumbTask.frameCallback.onBitmapReady(
                            Bitmap.createScaledBitmap(it, side, screenHeight, false),
                            totalDuration.toInt()
                        )
                    } catch (exc: Throwable) {
                        exc.printStackTrace()
                    }
                }
            }

        } catch (exc: Throwable) {
        } finally {
            mediaMetaData.release()
        }
    }
}
