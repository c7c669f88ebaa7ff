/*
 * Keeps the locally stored profile in step with the account API. Each suspend method runs its work
 * through runOnMain, calls the service and, when a User comes back, writes it into the profiles
 * DAO that profileFlow observes. The database, DAO and flow are created lazily, so nothing touches
 * the database until first use. Avatar changes run cropAndUpdateAvatar, then uploadAvatar, then
 * the form overload of updateProfile, so the uploaded image also reaches the server and the cache.
 */
package com.quaralio.consumer.ui.profile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.common.createResult
import app.common.runOnMain
import app.database.DatabaseHolder
import app.feature.common.Labeled
import app.feature.common.Result2
import app.net.api.AccountApi
import app.prefs2.SurprisePreferences
import app.profile4.ProfilePhotoCallback
import app.profile.edit.form.EditProfileForm
import app.feed.state.FeedService
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.utils.FileUtils
import com.quaralio.consumer.utils.LocationManager
import com.cloudinary.android.MediaManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.suspendCancellableCoroutine

class ProfileDataSource(
    private val context: Context,
    private val service: AccountApi,
    private val videoDataSource: FeedService,
    private val preferenceProvider: SurprisePreferences,
    private val telephonyManager: Labeled,
    private val dbManager: DatabaseHolder,
) {
    val databaseLazy = lazy { dbManager.database }

    val profilesDaoLazy = lazy {
        databaseLazy.value.profilesDao()
    }

    private val profilesDao get() = profilesDaoLazy.value

    /**
     * Read once at construction. handleFollowUser and getMyProfileInfo read it at call time, but a
     * flow that already exists keeps the id it started with.
     */
    var currentUserId = preferenceProvider.getUserId()

    // Observes the stored profile of the user id known when the flow is first requested.
    val profileFlowLazy = lazy {
        profilesDao.observeUser(currentUserId).filterNotNull()
    }

    val profileFlow get() = profileFlowLazy.value

    /**
     * A success replaces the cached row. A failure makes error() throw IllegalStateException with
     * the server message, so the caller gets an exception, not stale data.
     */
    suspend fun getProfileById(profileId: Int) {
        runOnMain {
            val userHttpResult = createResult {
                service.getUser(profileId)
            }
            when (userHttpResult) {
                is Result2.Success -> {
                    profilesDao.insertUser(userHttpResult.data)
                }

                is Result2.Failure -> {
                    error(userHttpResult.message)
                }
            }
        }
    }

    suspend fun logout(deleteAccount: Boolean) {
        runOnMain {
            try {
                // Falls back to device id 0 when no token is stored.
                val fcmId = preferenceProvider.getFcmToken()?.id ?: 0
                // A missing stored token gives just "Bearer " with nothing after it.
                val idpToken = "Bearer ${preferenceProvider.preferences.getString("consumer_idp_token", "") ?: ""}"
                // Both results are discarded, so the session and cached users are cleared
                // afterwards whatever these calls return.
                createResult {
                    service.deleteDevice(fcmId)
                }
                createResult {
                    service.logout(idpToken)
                }

                preferenceProvider.clearSession(deleteAccount)
                profilesDao.deleteAllUsers()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    suspend fun updateProfile(form: EditProfileForm) {
        runOnMain {
            // Location is sent as two fields. For example, field "location" becomes {"latitude",
            // "longitude"}, while field "bio" becomes {"bio" to value}. The value must be
            // LocationData or the cast throws.
            val formData: Map<String, Any> = if (form.field == "location") {
                val locationData = form.value as LocationManager.LocationData
                mapOf(
                    "latitude" to locationData.latitude,
                    "longitude" to locationData.longitude,
                )
            } else {
                mapOf(form.field to form.value)
            }
            // Not wrapped in createResult, so network errors reach the caller and the cache is
            // left unchanged.
            val userProfile = service.updateProfile(formData)
            profilesDao.insertUser(userProfile)
        }
    }

    suspend fun updateProfile(user: User) {
        runOnMain {
            profilesDao.insertUser(user)
        }
    }

    suspend fun cropAndUpdateAvatar(bitmap: Bitmap, uri: Uri?) {
        runOnMain {
            // The bitmap is saved to a file first, because the upload below takes a Uri, not a
            // Bitmap.
            val newDestinationUri = FileUtils.saveBitmapToFile(context, bitmap, uri)
            uploadAvatar(newDestinationUri)
        }
    }

    suspend fun uploadAvatar(uri: Uri) {
        runOnMain {
            val presign = service.getCloudinaryImagePresign()

            // When presign is null, public_id and signature fall back to empty strings.
            val signedParams = mapOf(
                "api_key" to "${presign?.fields?.apiKey}",
                "public_id" to (presign?.fields?.publicId ?: ""),
                "signature" to (presign?.fields?.signature ?: ""),
                "timestamp" to "${presign?.fields?.timeStamp}",
                "cloud_name" to "YOUR_CLOUD_NAME"
            )

            // Starts the upload and suspends until the callback resumes with the new avatar form.
            val uploadResult = suspendCancellableCoroutine<EditProfileForm> { continuation ->
                MediaManager.get().upload(uri).apply {
                    options(signedParams)
                    // The callback receives the continuation and must resume it for this method to
                    // continue.
                    callback(
                        ProfilePhotoCallback(
                            continuation,
                            this@ProfileDataSource,
                            uri,
                            signedParams
                        )
                    )
                }.dispatch(context)
            }

            // Goes through the form overload, so the server gets the new avatar and the returned
            // user is cached.
            updateProfile(uploadResult)

            // Delete the local copy of the image.
            FileUtils.deleteFile(uri, context)
        }
    }

    suspend fun handleFollowUser() {
        runOnMain {
            // Only the followed flag is copied into the cache. A failed fetch changes nothing and
            // reports nothing.
            val followOutcomeHttpResult = videoDataSource.fetchUser(currentUserId)
            if (followOutcomeHttpResult is Result2.Success) {
                profilesDao.setUserActive(
                    currentUserId,
                    followOutcomeHttpResult.data.followedByCurrentUser
                )
            }
        }
    }

    suspend fun unlinkSolterex() {
        runOnMain {
            // The server returns the updated user, which replaces the cached copy.
            val updated = service.deleteSolterex()
            profilesDao.insertUser(updated)
        }
    }

    suspend fun updateProfileCountryIso() {
        runOnMain {
            try {
                // The label is sent as the physical country code. The response is not cached, and
                // errors are only printed.
                val iso = telephonyManager.getLabel()
                service.updateProfile(mapOf("physical_country_code" to iso))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the API user directly, without writing it to the DAO.
     */
    suspend fun getMyProfileInfo() = runOnMain {
        service.getUser(currentUserId)
    }
}
