/*
 * Runs after a location settings check succeeds and starts location updates for the stored
 * request. It goes through the manager's fused location client and sends results to the manager's
 * location callback.
 */
package app.profile.location;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quaralio.lite_android.ui.profile.common.LocationManager;

public final class LocationUpdateListener implements OnSuccessListener<LocationSettingsResponse> {

  public final LocationManager locationManager;

  public final LocationRequest locationRequest;

  public LocationUpdateListener(LocationManager locationManager, LocationRequest locationRequest) {
    this.locationManager = locationManager;
    this.locationRequest = locationRequest;
  }

  @Override
  public void onSuccess(LocationSettingsResponse settingsResponse) {
    // Passing the main looper makes the callback run on the UI thread; the settings response
    // itself is not read.
    this.locationManager.getFusedLocationClient().requestLocationUpdates(this.locationRequest, this.locationManager.getLocationCallback(), Looper.getMainLooper());
  }
}
