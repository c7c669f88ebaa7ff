/*
 * Handles update info fetched when the screen comes back. It reads the shared controller's
 * updateType and manager at callback time, so its choice follows whatever setUpdateType last
 * stored.
 */
package app.video.state;

import android.app.Activity;
import android.content.IntentSender;

import com.quaralio.consumer.ui.dialog.SurpriseDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on resume. If controller.updateType is 1, it restarts the flow only when updateAvailability() is 3 (an update in progress). For
 * any other type, it shows SurpriseDialog when installStatus() is 11 (downloaded).
 */
public final class UpdateResumeListener<ResultT> implements OnSuccessListener<AppUpdateInfo> {
    public final Activity activity;
    public final AppUpdateController controller;

    public UpdateResumeListener(AppUpdateController appUpdateController, Activity activity) {
        this.controller = appUpdateController;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo obj) {
        int updateType;
        AppUpdateInfo appUpdateInfo = obj;
        if (this.controller.updateType == 1) {
            if (appUpdateInfo.updateAvailability() == 3) {
                AppUpdateManager manager = this.controller.appUpdateManager;
                updateType = this.controller.updateType;
                Activity currentActivity = this.activity;
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "it");
                try {
                // Uses the same request code 2425 as AppUpdateController.checkForUpdate, so both
                // flows report back under one code.
                manager.startUpdateFlowForResult(appUpdateInfo, updateType, currentActivity, 2425);
                } catch (IntentSender.SendIntentException e) {
                    // The checked SendIntentException is rethrown unchecked from the listener.
                    throw new RuntimeException(e);
                }
            }
        } else if (appUpdateInfo.installStatus() == 11) {
            // Confirming the dialog calls completeUpdate on the controller's manager.
            SurpriseDialog.showAppUpdate(this.activity, () -> { controller.appUpdateManager.completeUpdate(); return Unit.INSTANCE; });
        }
    }
}
