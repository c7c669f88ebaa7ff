/*
 * Adds each thumbnail bitmap, when it is ready, to the trimmer view's thumbnail adapter. The add
 * runs on the UI thread, and the adapter is then told an item was inserted.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Bitmap
import app.video.edit.BitmapCallback
import org.jetbrains.anko.runOnUiThread

class ThumbCoverCallback(private val trimmerView: VideoTrimmerView, private val context: Context) : BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap, index: Int) {
        context.runOnUiThread {
            // The new bitmap's index is the list size minus one, so the first frame goes in at 0.
            val size = trimmerView.videoThumbAdapter.bitmaps.apply { add(bitmap)}.size - 1
            val position = if (size < 0) 0 else size
            trimmerView.videoThumbAdapter.notifyItemInserted(position)
        }
    }
}
