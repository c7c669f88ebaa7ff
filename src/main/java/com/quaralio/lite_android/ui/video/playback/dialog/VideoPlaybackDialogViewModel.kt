/*
 * Resolves a video URL to a local File for the playback dialog. setFileUrl runs in the base view
 * model's launch. Non-content URLs that are not yet cached are downloaded on the IO dispatcher
 * while isLoading is true, and the file is then rebuilt from the cache directory. Content URIs are
 * instead copied into a new file in the external files directory. The result is posted through
 * fileResult, and it is null when the copy throws.
 */
package com.quaralio.lite_android.ui.video.playback.dialog

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.quaralio.lite_android.base.BaseViewModel
import app.cache.gif.PlainGifCache as FileCache
import app.downloadGif as download
import app.isCached
import app.ui.livedata.SingleLiveEvent as LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

class VideoPlaybackDialogViewModel(
    private val context: Context
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    val fileResult = LiveEvent<File>()

    fun setFileUrl(fileUrl: String) {
        launch {
            // Only the content scheme takes the copy path. Any other string goes through the cache
            // check and download.
            val isContentUri = Uri.parse(fileUrl).scheme == "content"
            // Remote files are downloaded into the cache before playback
            if (!FileCache.isCached(context, fileUrl) && !isContentUri) {
                isLoading.value = true
                withContext(Dispatchers.IO) {
                    FileCache.download(context, fileUrl)
                }
                isLoading.value = false
            }
            // The value is set after the IO work returns, so observers receive a complete file or
            // null.
            fileResult.value = if (isContentUri) {
                withContext(Dispatchers.IO) {
                    // Content URIs are copied into a file in the app's external files dir
                    val inputStream = context.contentResolver
                        ?.openInputStream(Uri.parse(fileUrl))
                    // The name embeds the Calendar time string, so each call normally writes a
                    // separate file.
                    val file = File(
                        context.getExternalFilesDir(null),
                        "post_video_${Calendar.getInstance().time}"
                    )
                    if (file.exists()) {
                        file.delete()
                    }
                    // Any exception during open or copy is printed and turns the result into null
                    // instead of propagating.
                    try {
                        inputStream!!.use { input ->
                            FileOutputStream(file.path).use { outputStream ->
                                input.copyTo(outputStream)
                            }
                        }
                        file
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            } else {
                // The cached path is the text after the last slash, so a URL ending in /clip.mp4
                // maps to cacheDir/clip.mp4, and any query string stays part of the name.
                File(context.cacheDir.toString() + "/" + fileUrl.substringAfterLast("/"))
            }
        }
    }
}
