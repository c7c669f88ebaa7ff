package com.quaralio.lite_android.ui.view.core

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context

/**
 * Joins the clips, in order, into one video at [outputPath]; the outcome comes through the
 * callbacks, as the record interactor awaits it.
 */
fun List<EpVideo>.mergeVideoClips(
    context: Context,
    outputPath: String,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    EpEditor.mergeByLc(context, this, EpEditor.OutputOption(outputPath), object : OnEditorListener {
        override fun onSuccess() = onSuccess()

        override fun onFailure() = onFailure()

        override fun onProgress(progress: Float) {}
    })
}
