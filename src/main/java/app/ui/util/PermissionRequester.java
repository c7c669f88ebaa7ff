/*
 * Wraps a fragment's runtime permission flow. request runs the action at once when every
 * permission is already held, and otherwise asks the system. The fragment must forward its
 * permission result to onRequestPermissionsResult, which then runs either the action or the denied
 * callback.
 */
package app.ui.util;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {

    public final Fragment fragment;
    public final int requestCode;
    public final Function1<String[], Unit> doFunction;
    public final Function0<Unit> permissionDenied;

    public PermissionRequester(Fragment fragment, int requestCode, Function1<? super String[], Unit> doFunction, Function0<Unit> permissionDenied) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(doFunction, "doFunction");
        Intrinsics.checkNotNullParameter(permissionDenied, "permissionDenied");
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.doFunction = (Function1<String[], Unit>) doFunction;
        this.permissionDenied = permissionDenied;
    }

    public final boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            // A check result other than 0 counts as not granted, and the first such permission
            // ends the loop with false. An empty array returns true.
            if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public final void request(String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permission");
        if (hasPermissions(permissions)) {
            this.doFunction.invoke(permissions);
        } else {
            // The outcome arrives later through the fragment, not here.
            this.fragment.requestPermissions(permissions, this.requestCode);
        }
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results for other request codes are ignored, so several requesters can share one
        // fragment if their codes differ.
        if (requestCode == this.requestCode) {
            // Granted state is checked again rather than read from grantResults. An empty
            // permissions array counts as denied.
            if (permissions.length > 0 && hasPermissions(permissions)) {
                this.doFunction.invoke(permissions);
            } else {
                this.permissionDenied.invoke();
            }
        }
    }
}
