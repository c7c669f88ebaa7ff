/*
 * Listens for install progress reports. It keeps the activity to host the update dialog and the
 * controller to reach its shared appUpdateManager.
 */
package app.video.state;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.quaralio.consumer.ui.dialog.SurpriseDialog;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.Unit;

/**
 * Shows SurpriseDialog only when the reported install state's installStatus() is 11 (downloaded). Every other value is
 * ignored.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final Activity activity;
    public final AppUpdateController controller;

    public InstallStateListener(AppUpdateController appUpdateController, Activity activity) {
        this.controller = appUpdateController;
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState obj) {
        if (obj.installStatus() == 11) {
            // The callback given to the dialog calls completeUpdate on the controller's manager
            // and returns Unit to satisfy the Kotlin function type.
            SurpriseDialog.showAppUpdate(this.activity, () -> { controller.appUpdateManager.completeUpdate(); return Unit.INSTANCE; });
        }
    }
}
