/*
 * Copies a local video file into the device's shared video collection, running as a block in
 * Anko's async context whose receiver it ignores. It inserts a MediaStore row titled with a random
 * dashless UUID and typed video/mp4. It then opens a writable descriptor for the returned URI and
 * hands a stream on it to the file's copy extension, and use closes the descriptor afterwards.
 */
package com.quaralio.consumer.extensions

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.common.copy
import app.common.randomUuidNoDashes
import java.io.File
import java.io.FileOutputStream
import org.jetbrains.anko.AnkoAsyncContext

class SaveVideoToDeviceAction(private val file: File, private val context: Context) :
    (AnkoAsyncContext<File>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<File>) {
        val contentResolver: ContentResolver = context.contentResolver
        val video = ContentValues(3).apply {
            put(MediaStore.Video.Media.TITLE, randomUuidNoDashes())
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        }
        val uri: Uri? =
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video)
        // A null URI means the insert produced no row, so nothing is written.
        if (uri != null) {
            contentResolver.openFileDescriptor(uri, "w", null)?.use { parcelFileDescriptor ->
                parcelFileDescriptor.fileDescriptor?.let { fileDescriptor ->
                    file.copy(FileOutputStream(fileDescriptor))
                }
            }
        }

    }
}
