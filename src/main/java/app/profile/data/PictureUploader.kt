package app.profile.data

import android.net.Uri

import java.io.File

interface PictureUploader {
    /**
     * Completes once the upload of file and uri has finished.
     */
    suspend fun upload(file: File, uri: Uri?)
}
