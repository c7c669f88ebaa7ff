/*
 * Adapts a video editor's callbacks to callbacks run on the UI thread. On success it passes a File
 * for the given path. On failure it passes the localized unexpected-error message. Progress
 * reports are ignored.
 */
package com.quaralio.consumer.utils

import VideoHandle.OnEditorListener
import android.content.Context
import com.quaralio.R
import java.io.File
import org.jetbrains.anko.runOnUiThread

class MergeVideoWithStickersListener(
    private val context: Context,
    private val successCallback: (File) -> Unit,
    private val path: String,
    private val failureCallback: (String) -> Unit
) : OnEditorListener {

    override fun onSuccess() {
        context.runOnUiThread {
            successCallback(File(path))
        }
    }

    override fun onFailure() {
        context.runOnUiThread {
            // getString resolves through the Context receiver that runOnUiThread supplies.
            val message = getString(R.string.unexpected_error)
            failureCallback(message)
        }
    }

    override fun onProgress(v: Float) {

    }
}
