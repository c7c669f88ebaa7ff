/*
 * Drives Play in-app updates. checkUpdate reads the configured update type from settings, stores
 * it in updateType and asks AppUpdateManager for update info, so that UpdateAvailableListener can
 * start the flow. The same instance observes the activity lifecycle to register the install
 * listener, which completes an update once it is downloaded. openNominations restarts an immediate
 * flow left in progress, and checkActivityResult handles the flow's result by request code. Until
 * checkUpdate runs, updateType stays NONE and openNominations does nothing.
 */
package com.quaralio.lite_android.interactors

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.quaralio.lite_android.io.response.LiteUpdateType
import com.quaralio.lite_android.ui.LiteActivity
import app.remote.SettingsRepository
import app.lite.core.repository.NominationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both flow starts share this code so that checkActivityResult can recognise their results.
 */
private const val MY_RC_APP_UPDATE_CODE = 5001

class AppUpdateProviderImpl(
    val appUpdateManager: AppUpdateManager,
    private val appConfigDataSource: SettingsRepository,
) : NominationRepository, LifecycleObserver {
    /**
     * Stays NONE until checkUpdate sets it; UpdateAvailableListener and the result handler both
     * read it.
     */
    var updateType: Int = LiteUpdateType.NONE.type

    private val installStateListener: InstallStateUpdatedListener = InstallStateUpdatedListener {
        if (it.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
    }

    // Resumes an immediate update that was already started.
    override suspend fun openNominations(activity: LiteActivity) {
        if (updateType == LiteUpdateType.NONE.type) return
        appUpdateManager.appUpdateInfo.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                    updateType == AppUpdateType.IMMEDIATE
                ) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, MY_RC_APP_UPDATE_CODE)
                }
            }
        })
    }

    override suspend fun checkUpdate(activity: LiteActivity) {
        updateType = withContext(Dispatchers.IO) {
            // Falls back to NONE when the settings have no androidConfig or no update type.
            appConfigDataSource.fetchSettings().androidConfig?.updateType?.type
                ?: LiteUpdateType.NONE.type
        }
        if (updateType == LiteUpdateType.NONE.type) return
        // The activity may already be created here, but the lifecycle still delivers ON_CREATE to
        // a late observer, so the install listener is registered.
        activity.lifecycle.addObserver(this@AppUpdateProviderImpl)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateAvailableListener(this, activity))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun registerInstallListener() {
        appUpdateManager.registerListener(installStateListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun unregisterInstallListener() {
        appUpdateManager.unregisterListener(installStateListener)
    }

    override suspend fun checkActivityResult(activity: LiteActivity, requestCode: Int, resultCode: Int) {
        if (requestCode == MY_RC_APP_UPDATE_CODE) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    // Cancelling an immediate update closes the activity; for other types the app
                    // keeps running.
                    if (updateType == AppUpdateType.IMMEDIATE) activity.finish()
                }
                // A failed flow re-reads the settings and queries for an update again.
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> checkUpdate(activity)
                else -> Unit
            }
        }
    }
}

class UpdateAvailableListener(
    private val impl: AppUpdateProviderImpl,
    private val activity: LiteActivity
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        // Starts the flow only if an update is offered and the stored type is allowed for it.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(impl.updateType)
        ) {
            impl.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, impl.updateType, activity, MY_RC_APP_UPDATE_CODE)
        }
    }
}
