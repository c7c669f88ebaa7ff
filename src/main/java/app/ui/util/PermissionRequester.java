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

    public PermissionRequester(Fragment fragment, int requestCode, Function1<? super String[], Unit> function1, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(function1, "doFunction");
        Intrinsics.checkNotNullParameter(function0, "permissionDenied");
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.doFunction = (Function1<String[], Unit>) function1;
        this.permissionDenied = function0;
    }

    public final boolean hasPermissions(String[] strArr) {
        // An empty array counts as granted.
        for (String str : strArr) {
            // Any result other than 0 counts as missing. requireContext throws once the fragment
            // is detached.
            if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), str) != 0) {
                return false;
            }
        }
        return true;
    }

    public final void request(String... strArr) {
        Intrinsics.checkNotNullParameter(strArr, "permission");
        if (hasPermissions(strArr)) {
            this.doFunction.invoke(strArr);
        } else {
            this.fragment.requestPermissions(strArr, this.requestCode);
        }
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results for other request codes are ignored, so several requesters can share one
        // fragment.
        if (requestCode == this.requestCode) {
            // grantResults is ignored and permissions are rechecked, so a partial grant counts as
            // denied.
            if (permissions.length > 0 && hasPermissions(permissions)) {
                this.doFunction.invoke(permissions);
            } else {
                this.permissionDenied.invoke();
            }
        }
    }
}
