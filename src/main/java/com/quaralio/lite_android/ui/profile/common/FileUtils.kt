/*
 * Writes bitmaps and content-URI streams into the app cache directory on a background dispatcher
 * through onBG, returning a File, a path or a content URI. URIs come from
 * FileProvider.getUriForFile under one fixed authority. deleteFile only removes URIs with that
 * same authority, and the URI-taking saveBitmapToFile calls it after converting.
 */
package com.quaralio.lite_android.ui.profile.common

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import app.common.onBG
import org.koin.core.KoinComponent
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object FileUtils : KoinComponent {

    suspend fun saveBitmapToFile(context: Context, photoData: Bitmap): File = onBG {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // createTempFile appends random characters to the timestamp prefix, so two saves within
        // the same second still get distinct files.
        val photoFile: File = File.createTempFile(
            "jpeg_${timeStamp}_",
            ".jpg",
            context.cacheDir
        )
        val outputStream = FileOutputStream(photoFile)
        outputStream.use {
            photoData.compress(Bitmap.CompressFormat.JPEG, 70, it)
        }

        FileProvider.getUriForFile(context, "com.quaralio.lite_android.fileprovider", photoFile)
        photoFile
    }

    /**
     * The file must already hold an image that BitmapFactory can decode. It is rewritten in place
     * as PNG, which is lossless, so the quality value 70 has no effect.
     */
    suspend fun saveBitmapToFile(file: File, context: Context, uri: Uri?): Uri = onBG {
        try {
            // Decode before the output stream truncates the file
            val bitmap = BitmapFactory.decodeFile(file.path)
            val outputStream = FileOutputStream(file)
            outputStream.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, it)
            }
            FileProvider.getUriForFile(context, "com.quaralio.lite_android.fileprovider", file)
        } finally {
            // Runs even when decoding or compressing throws, so the passed URI is removed on
            // success and failure alike.
            uri?.let {
                deleteFile(it, context)
            }
        }
    }

    // Only files exposed through the app's own provider are deleted
    suspend fun deleteFile(uri: Uri, context: Context) {
        onBG {
            val fileAuthority = uri.authority
            if (fileAuthority == "com.quaralio.lite_android.fileprovider") {
                val contentResolver: ContentResolver = context.contentResolver
                // Null selection arguments mean the whole item behind the URI is deleted.
                contentResolver.delete(uri, null, null)
            }
        }
    }

    suspend fun saveImage(context: Context, bitmap: Bitmap): String = onBG {
        // Stripping the dashes leaves the 32 hex characters of the UUID as the temp-file prefix.
        val fileName: String = UUID.randomUUID().toString().replace(oldValue = "-", newValue = "")
        val tempFile = File.createTempFile(fileName, ".png", context.cacheDir)
        val outputStream = FileOutputStream(tempFile)
        outputStream.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        tempFile.absolutePath
    }

    suspend fun copyToCacheDir(context: Context, fileName: String, uri: Uri): Uri = onBG {
        // The fixed name means a second copy with the same fileName overwrites the earlier one.
        val file: File = File(context.cacheDir, fileName)
        // If the resolver yields no stream, nothing is copied, but a URI is still returned for the
        // path.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        FileProvider.getUriForFile(context, "com.quaralio.lite_android.fileprovider", file)
    }

    suspend fun copyFile(context: Context, uri: Uri, file: File): String = onBG {
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        // The path is returned even when openInputStream gave null and nothing was written.
        file.absolutePath
    }
}
