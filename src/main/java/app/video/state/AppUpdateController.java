/*
 * Wraps the Play in-app update manager together with the current update type. updateType starts at
 * 2, and while it is 2 checkForUpdate does nothing, so setUpdateType must run first for a check to
 * happen. checkForUpdate requests update info asynchronously and on success starts the update flow
 * for the given activity with request code 2425. InstallStateListener and UpdateResumeListener
 * read this same manager and updateType.
 */
package app.video.state;

import android.app.Activity;
import android.content.IntentSender;

import com.quaralio.consumer.ui.video.ApplicationUpdateType;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateController {
    public final AppUpdateManager appUpdateManager;
    public int updateType = 2;

    public AppUpdateController(AppUpdateManager appUpdateManager) {
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        this.appUpdateManager = appUpdateManager;
    }

    public final void setUpdateType(ApplicationUpdateType applicationUpdateType) {
        Intrinsics.checkNotNullParameter(applicationUpdateType, "update");
        // Stores the type's code, which later checks and listeners read.
        this.updateType = applicationUpdateType.code;
    }

    public final void checkForUpdate(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.updateType != 2) {
            // Only success is handled; if fetching the update info fails, no flow starts.
            this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo obj) {
                    AppUpdateInfo appUpdateInfo = obj;
                    // Start the flow only when an update is available and the current update type is allowed
                    if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType))) {
                        Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                        try {
                        // updateType is read when the callback runs, not when checkForUpdate was
                        // called, so a setUpdateType in between takes effect.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, 2425);
                        } catch (IntentSender.SendIntentException e) {
                            // The checked SendIntentException is rethrown unchecked from inside
                            // the success callback.
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
        }
    }
}
