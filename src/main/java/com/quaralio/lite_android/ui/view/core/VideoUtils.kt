/*
 * Burns stickers onto a video with EpEditor, writes the result to outputPath, and reports success
 * or failure to the caller on the main thread.
 */
package com.quaralio.lite_android.ui.view.core

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import app.shared.core.addStickers
import com.quaralio.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun mergeVideoWithStickers(
    path: String,
    context: Context,
    stickers: List<Sticker>,
    screenWidth: Int,
    screenHeight: Int,
    outputPath: String,
    onSuccessCallback: (File) -> Unit,
    onErrorCallback: (String) -> Unit
) {
    val epVideo = EpVideo(path)
    epVideo.addStickers(context, stickers, screenWidth, screenHeight)
    EpEditor.exec(
        epVideo, EpEditor.OutputOption(outputPath), object : OnEditorListener {
            override fun onSuccess() {
                // EpEditor's callbacks are moved onto the main dispatcher so the caller's
                // callbacks can touch views. Because GlobalScope is used, these launches are not
                // cancelled along with any caller scope.
                GlobalScope.launch(Dispatchers.Main) {
                    onSuccessCallback(File(outputPath))
                }
            }

            override fun onFailure() {
                GlobalScope.launch(Dispatchers.Main) {
                    // The caller receives only a fixed localized message, with no detail about why
                    // the edit failed.
                    onErrorCallback(context.getString(R.string.lite_unexpected_error))
                }
            }

            override fun onProgress(v: Float) {

            }
        }
    )
}
