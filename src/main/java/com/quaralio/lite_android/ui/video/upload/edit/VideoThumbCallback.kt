/*
 * Takes each thumbnail bitmap, appends it to the trimmer view's adapter and signals the insert,
 * doing this on the main thread: it runs directly when already there and otherwise is posted
 * through a main-looper Handler.
 */
package com.quaralio.lite_android.ui.video.upload.edit

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import app.ui.util.BitmapCallback
import app.ui.util.ContextRunnable

class VideoThumbCallback(private val trimmerView: VideoTrimmerView, private val context: Context) :
    BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap, index: Int) {
        val onVideoCoverCreated  = { _: Context ->
            val adapter = VideoTrimmerView.adapterOf(trimmerView)
            adapter.thumbs.add(bitmap)
            val insertPosition = adapter.thumbs.size - 1
            adapter.notifyItemInserted(if (insertPosition >= 0) insertPosition else 0)
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            onVideoCoverCreated(context)
        } else {
            Handler(Looper.getMainLooper()).post(ContextRunnable(context, onVideoCoverCreated))
        }
    }
}
