/*
 * Gates an action on location permission for one fragment. requestAccess checks fine and coarse
 * location together. If both are already held it runs onGranted at once; otherwise it asks the
 * system for both under requestCode.
 */
package app.profile.location;

import android.Manifest;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {
  public final Fragment fragment;
  public final int requestCode;
  public final Function0<Unit> onGranted;
  public final Function0<Unit> onDenied;

  /**
   * requestCode is the one requestAccess asks with; the fragment's permission result carries it back.
   */
  public PermissionRequester(Fragment fragment, int requestCode, Function0<Unit> onGranted, Function0<Unit> onDenied) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(onGranted, "doFunction");
    Intrinsics.checkNotNullParameter(onDenied, "permissionDenied");

    this.fragment = fragment;
    this.requestCode = requestCode;
    this.onGranted = onGranted;
    this.onDenied = onDenied;
  }

  /**
   * Needs the fragment to be attached, since requireContext throws otherwise.
   */
  public final boolean allPermissionsGranted(String[] strArr) {
    for (String str : strArr) {
      // 0 is PackageManager.PERMISSION_GRANTED; the loop returns at the first permission not held,
      // and an empty array yields true.
      if (!(ContextCompat.checkSelfPermission(this.fragment.requireContext(), str) == 0)) {
        return false;
      }
    }
    return true;
  }

  /** Runs onGranted when location access is granted already, else asks the user for it. */
  public final void requestAccess() {
    // Both must already be held for the immediate path; holding coarse alone still leads to a
    // request.
    String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    if (allPermissionsGranted(permissions)) {
      onGranted.invoke();
    } else {
      fragment.requestPermissions(permissions, requestCode);
    }
  }
}
