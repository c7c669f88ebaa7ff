/*
 * Drives the share screen by exposing LiveData for the share URL, user list, sharable file URI,
 * loading flags and errors, and starting each request in a coroutine. Failures are caught and
 * passed to postError rather than propagated. A share report needs a logged-in user, available
 * Play services and a SafetyNet token before anything is sent.
 */
package com.quaralio.consumer.ui.video.share

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaralio.consumer.io.model.User
import app.common.isCachedFile
import app.prefs2.SurprisePreferences
import app.moderation2.ShareApiHolder
import app.search.user.UserSearchViewModel
import video.share.provider.ShareItem
import app.feature.common.ErrorSource
import app.media.cache.RawUrlCache
import com.quaralio.consumer.utils.postError
import com.quaralio.consumer.utils.safety_net.SafetyNetProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShareViewModel(
    app: Application,
    private val shareDataSource: ShareApiHolder,
    private val preferenceProvider: SurprisePreferences,
    private val usersDataSource: UserSearchViewModel,
    private val safetyNetProvider: SafetyNetProvider
) :
    AndroidViewModel(app),
    ErrorSource {
    override val errors: MutableLiveData<Exception> = MutableLiveData()
    val sharingUri: MutableLiveData<Pair<Uri, ShareItem>> = MutableLiveData()
    val shareUrl = MutableLiveData<String>()
    val sendToUsersLoading: MutableLiveData<Boolean> = MutableLiveData()
    val shareUrlLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is the search source's own LiveData, so searchUsers results reach observers here
     * directly.
     */
    val users: MutableLiveData<List<User>> = usersDataSource.users

    fun shareSurprise(videoId: Int, shareDestination: ShareDestination) {
        if (!preferenceProvider.isLoggedIn()) {
            return
        }

        // GlobalScope keeps the report running after the view model is cleared, unlike the other
        // methods, which use viewModelScope.
        GlobalScope.launch {
            try {
                val service = safetyNetProvider.checkPlayServicesAvailability()
                if (!service) return@launch
                // Unavailable Play services or a missing token ends the report silently, with no
                // error posted.
                val jws = safetyNetProvider.getJwtResult() ?: return@launch
                shareDataSource.shareSurprise(videoId, shareDestination, jws)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    fun getSendToUsers() {
        viewModelScope.launch {
            sendToUsersLoading.value = true
            try {
                // Searches with an empty query; the results arrive through users rather than as a
                // return value.
                usersDataSource.searchUsers("")
            } catch (e: Exception) {
                postError(e)
            }
            // Runs after success or a caught error, so the loading flag is cleared either way.
            sendToUsersLoading.value = false
        }
    }

    fun getShareUrl(videoId: Int) {
        viewModelScope.launch {
            shareUrlLoading.value = true
            try {
                // A failed response throws here and is caught below; a null URL is still posted.
                val url = shareDataSource.getShareUrl(videoId)
                shareUrl.value = url
            } catch (e: Exception) {
                postError(e)
            }
            shareUrlLoading.value = false
        }
    }

    fun takeUriForSharing(filePath: String, shareTarget: ShareItem, application: Application = getApplication()) {
        viewModelScope.launch {
            // Only files already in the cache get a URI; otherwise sharingUri is left unchanged.
            if (RawUrlCache.INSTANCE.isCachedFile(application, filePath)) {
                val file = RawUrlCache.INSTANCE.getCacheFile(application, filePath)
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    application,
                    "com.quaralio.consumer.fileprovider",
                    file
                )
                sharingUri.value = Pair(uri, shareTarget)
            }
        }
    }
}
