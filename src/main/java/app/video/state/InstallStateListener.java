package app.video.state;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.quaralio.consumer.ui.dialog.SurpriseDialog;
import com.quaralio.consumer.ui.video.AppUpdateProvider$getInstallStateListener$1$1;

import d.h.a.g.a.d.a_2;

/**
 * Shows SurpriseDialog only when the reported install state's c() returns 11. Every other value is
 * ignored.
 */
public final class InstallStateListener implements a_2 {
    public final Activity activity;
    public final AppUpdateController controller;

    public InstallStateListener(AppUpdateController appUpdateController, Activity activity) {
        this.controller = appUpdateController;
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        if (((InstallState) obj).c() == 11) {
            SurpriseDialog.show2(this.activity, new AppUpdateProvider$getInstallStateListener$1$1(this));
        }
    }
}
