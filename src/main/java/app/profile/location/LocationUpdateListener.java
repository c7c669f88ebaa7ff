package app.profile.location;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quaralio.lite_android.ui.profile.common.LocationManager;

public final class LocationUpdateListener<TResult> implements OnSuccessListener<d.h.a.e.j.c> {

  public final LocationManager locationManager;

  public final LocationRequest locationRequest;

  public LocationUpdateListener(LocationManager locationManager, LocationRequest locationRequest) {
    this.locationManager = locationManager;
    this.locationRequest = locationRequest;
  }

  @Override
  public void onSuccess(d.h.a.e.j.c settingsResponse) {
    this.locationManager.getFusedLocationClient().f(this.locationRequest, this.locationManager.locationCallback, Looper.getMainLooper());
  }
}
