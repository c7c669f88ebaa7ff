/*
 * Finds a video attachment's file in the app cache by the last segment of its URL and passes it to
 * saveVideoToDevice.
 */
package com.quaralio.consumer.ui.video.share

import android.app.Application
import com.quaralio.consumer.extensions.saveVideoToDevice
import com.quaralio.consumer.io.model.Attachment
import java.io.File

suspend fun saveToDevice(attachment: Attachment, application: Application) {
    // Prefers the optimized URL; "media/clip.mp4" gives <cacheDir>/clip.mp4, and a URL without
    // slashes is used whole.
    val file = File("${application.cacheDir}/${(attachment.fileOptimizedUrl ?: attachment.fileUrl).substringAfterLast(delimiter = "/")}")
    file.saveVideoToDevice(application)
}
