package app.video.state;

import android.app.Activity;

import com.quaralio.consumer.ui.video.ApplicationUpdateType;

import d.h.a.g.a.a.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts an update flow through appUpdateManager. updateType starts at 2 and only setUpdateType
 * changes it.
 */
public final class AppUpdateController {
    public final d.h.a.g.a.a.b appUpdateManager;
    public int updateType = 2;

    public AppUpdateController(d.h.a.g.a.a.b appUpdateManager) {
        Intrinsics.checkNotNullParameter(appUpdateManager, "appUpdateManager");
        this.appUpdateManager = appUpdateManager;
    }

    public final void setUpdateType(ApplicationUpdateType applicationUpdateType) {
        Intrinsics.checkNotNullParameter(applicationUpdateType, "update");
        this.updateType = applicationUpdateType.code;
    }

    public final void checkForUpdate(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // While updateType is still 2, no update check is made at all.
        if (this.updateType != 2) {
            this.appUpdateManager.b().d(new d.h.a.g.a.j.c() {
                @Override
                public void onSuccess(Object obj) {
                    a_2 appUpdateInfo = (a_2) obj;
                    // Start the flow only when an update is available and the current update type is allowed
                    if (appUpdateInfo.o() == 2 && appUpdateInfo.j(d.h.a.g.a.a.c.c(updateType)) != null) {
                        Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                        // UpdateResumeListener restarts the flow with this same request code,
                        // 2425.
                        appUpdateManager.d(appUpdateInfo, updateType, activity, 2425);
                    }
                }
            });
        }
    }
}
