/*
 * Moves image data between content URIs, bitmaps and files in the app cache, each step run inside
 * onBG. Copy and save functions return the written file's absolute path. saveBitmapToFile returns
 * a FileProvider content URI instead, and removes any earlier URI passed in, whether or not
 * writing succeeds.
 */
package com.quaralio.consumer.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.common.onBG
import app.common.randomUuidNoDashes
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    suspend inline fun copyFile(context: Context, uri: Uri, file: File) = onBG {
        // If openInputStream returns null, nothing is copied but the path is still returned, so
        // the file may not exist.
        context.contentResolver.openInputStream(uri)?.use { stream ->
            FileOutputStream(file).use { output ->
                stream.copyTo(output)
            }
        }
        file.absolutePath
    }

    suspend inline fun saveImage(context: Context, bitmap: Bitmap) = onBG {
        // A random UUID prefix plus createTempFile's own suffix keeps names distinct in cacheDir.
        val file = File.createTempFile(
            randomUuidNoDashes(),
            ".png",
            context.cacheDir
        )
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        file.absolutePath
    }

    suspend inline fun deleteFile(uri: Uri, context: Context) = onBG {
        // Only URIs under this app's FileProvider authority are deleted; other URIs are left
        // alone.
        if (uri.authority == "com.quaralio.consumer.fileprovider") {
            context.contentResolver.delete(
                uri, null, null
            )
        }
    }

    suspend fun saveBitmapToFile(context: Context, bitmap: Bitmap, uri: Uri? = null): Uri = onBG {
        try {
            // Create an image file name
            val timeStamp: String = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date())

            val file = File.createTempFile(
                "jpeg_${timeStamp}_",
                ".jpg",
                context.cacheDir
            )

            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, it)
            }

            val contentUri = FileProvider.getUriForFile(
                context,
                "com.quaralio.consumer.fileprovider",
                file
            )

            contentUri
        } finally {
            // Runs after success or failure, so the earlier URI is removed even when writing
            // throws.
            uri?.let {
                deleteFile(it, context)
            }
        }
    }

}
