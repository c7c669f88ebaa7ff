package app.video.state;

import android.app.Activity;

import com.quaralio.consumer.ui.dialog.SurpriseDialog;
import com.quaralio.consumer.ui.video.AppUpdateProvider$onUpdateResume$1$1;

import d.h.a.g.a.a.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on resume. If controller.updateType is 1, it restarts the flow only when o() returns 3. For
 * any other type, it shows SurpriseDialog when l() returns 11.
 */
public final class UpdateResumeListener<ResultT> implements d.h.a.g.a.j.c {
    public final Activity activity;
    public final AppUpdateController controller;

    public UpdateResumeListener(AppUpdateController appUpdateController, Activity activity) {
        this.controller = appUpdateController;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        int updateType;
        a_2 appUpdateInfo = (a_2) obj;
        if (this.controller.updateType == 1) {
            if (appUpdateInfo.o() == 3) {
                d.h.a.g.a.a.b manager = this.controller.appUpdateManager;
                // Always 1 here because of the check above. The request code matches
                // AppUpdateController.
                updateType = this.controller.updateType;
                Activity currentActivity = this.activity;
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "it");
                manager.d(appUpdateInfo, updateType, currentActivity, 2425);
            }
        } else if (appUpdateInfo.l() == 11) {
            SurpriseDialog.show2(this.activity, new AppUpdateProvider$onUpdateResume$1$1(this));
        }
    }
}
