/*
 * Success listener for a location task that ignores the delivered location; it holds no state, so
 * the single INSTANCE serves every caller.
 */
package app.profile.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LastLocationListener<TResult> implements OnSuccessListener<Location> {
  public static final LastLocationListener INSTANCE = new LastLocationListener();

  @Override
  public void onSuccess(Location location) {
  }
}
