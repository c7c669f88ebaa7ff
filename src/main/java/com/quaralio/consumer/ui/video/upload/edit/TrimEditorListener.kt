/*
 * Passes a video editor's success, with the output file, or its failure on to a SaveCallback on
 * the UI thread through Anko's runOnUiThread. Progress is ignored, and a null listener makes every
 * event a no-op.
 */
package com.quaralio.consumer.ui.video.upload.edit

import VideoHandle.OnEditorListener
import android.content.Context
import app.video.edit.SaveCallback
import java.io.File
import org.jetbrains.anko.runOnUiThread

class TrimEditorListener(private val context: Context,
                         private val listener: SaveCallback?, private val outputFile: File
) : OnEditorListener {

    override fun onSuccess() {
        context.runOnUiThread {
            listener?.onSaved(outputFile)
        }
    }

    override fun onProgress(progress: Float) {

    }

    override fun onFailure() {
        context.runOnUiThread {
            listener?.onFailure()
        }
    }
}
