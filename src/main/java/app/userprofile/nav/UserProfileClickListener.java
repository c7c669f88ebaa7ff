/*
 * Click listener for the user profile screen that passes a stored GeoPoint and screen name to
 * BindingAdapters.openLocation on each click.
 */
package app.userprofile.nav;

import android.view.View;

import app.BindingAdapters;
import app.model2.GeoPoint;
import app.profile3.UserProfile;

import androidx.fragment.app.FragmentActivity;

import com.quaralio.lite_android.ui.profile.user_profile.UserProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileClickListener implements View.OnClickListener {
  public final GeoPoint navigationTarget;
  public final String screenName;
  public final UserProfileFragment fragment;

  public UserProfileClickListener(GeoPoint navigationTarget, String screenName,
                                  UserProfileFragment fragment, UserProfile userProfile) {
    // Neither value is checked for null here.
    this.navigationTarget = navigationTarget;
    this.screenName = screenName;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // requireActivity throws IllegalStateException if the fragment is not attached, so the click
    // must arrive while it is.
    FragmentActivity activity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    BindingAdapters.openLocation(activity, this.navigationTarget, this.screenName);
  }
}
