/*
 * Failure listener for a location task. When the exception is a ResolvableApiException, it starts
 * that exception's resolution from the LocationManager's fragment with request code 1002, so the
 * user can act on it. Any other exception, and any failure to send the intent, is ignored.
 */
package app.profile.location;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.quaralio.lite_android.ui.profile.common.LocationManager;

import kotlin.jvm.internal.Intrinsics;

public final class LocationResolutionFailureListener implements OnFailureListener {
  public final LocationManager locationManager;

  @Override
  public final void onFailure(Exception exc) {
    Intrinsics.checkNotNullParameter(exc, "exception");
    if (exc instanceof ResolvableApiException) {
      try {
        Fragment fragment = this.locationManager.getFragment();
        PendingIntent resolution = ((ResolvableApiException) exc).getResolution();
        Intrinsics.checkNotNullExpressionValue(resolution, "exception.resolution");
        // The outcome comes back to the fragment's activity-result handling under code 1002; the
        // trailing null, zeros and null pass no fill-in intent, no flags and no options.
        fragment.startIntentSenderForResult(resolution.getIntentSender(), 1002, null, 0, 0, 0, null);
      } catch (IntentSender.SendIntentException unused) {
        // The resolution dialog could not be started; nothing else to do.
      }
    }
  }

  public LocationResolutionFailureListener(LocationManager locationManager) {
    this.locationManager = locationManager;
  }
}
