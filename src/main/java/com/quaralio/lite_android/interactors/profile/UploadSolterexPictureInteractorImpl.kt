/*
 * Saves the given file to a Uri on the IO dispatcher, requests a presigned field map for the Uri's
 * last path segment, uploads the Uri through MediaManager with those fields as options, and hands
 * the resulting form to the profile updater. The callback receives the continuation, this
 * interactor, the Uri and the signature, so the suspended call continues only when the callback
 * resumes it.
 */
package com.quaralio.lite_android.interactors.profile

import android.app.Application
import android.net.Uri
import app.network.api.ProfileApi
import app.profile.data.SolterexUploadCallback
import app.profile.data.PictureUploader
import app.profile.data.ProfileUpdater
import app.profile.location.EditProfileForm
import app.client.core.toFieldMap
import com.cloudinary.android.MediaManager
import com.quaralio.lite_android.ui.profile.common.FileUtils.deleteFile
import com.quaralio.lite_android.ui.profile.common.FileUtils.saveBitmapToFile
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File

class UploadSolterexPictureInteractorImpl(
  val application: Application,
  private val userApi: ProfileApi,
  private val updateProfileUseCase: ProfileUpdater
) : PictureUploader {

  override suspend fun upload(file: File, uri: Uri?) {
    return withContext(Dispatchers.IO) {
      // saving file
      val imageUri = saveBitmapToFile(file, application, uri)
      // upload file
      uploadAvatar(imageUri)
    }
  }

  suspend fun uploadAvatar(imageUri: Uri) {
    try {
      // A Uri without a last path segment requests a signature for an empty name.
      val fileName = imageUri.lastPathSegment ?: ""

      // The same field map is used both as the upload options and as an argument to the callback.
      val signature = userApi.getImagePresign(fileName).toFieldMap()

      // Suspends until the upload callback resumes with the updated profile form
      val form = suspendCancellableCoroutine { continuation: CancellableContinuation<EditProfileForm?> ->
        MediaManager.get()
          .upload(imageUri)
          .options(signature)
          .callback(SolterexUploadCallback(continuation, this, imageUri, signature))
          .dispatch(application)
      }

      // Runs only after the continuation resumes, and the form passed on may be null.
      updateProfileUseCase.update(form)
    } finally {
      // Runs whether the presign, the upload and the update succeed, fail or are cancelled.
      withContext(NonCancellable) { deleteFile(imageUri, application) }
    }
  }

}
