package app.userprofile.nav;

import android.view.View;

import app.BindingAdapters;
import app.model2.GeoPoint;
import app.profile3.UserProfile;

import m1.n.c.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the stored location when the view is clicked. Only the target and screen name are kept
 * from the constructor arguments.
 */
public final class UserProfileClickListener implements View.OnClickListener {
  public final GeoPoint navigationTarget;
  public final String screenName;
  public final UserProfileObserver fragment;

  public UserProfileClickListener(GeoPoint navigationTarget, String screenName,
                                  UserProfileObserver fragment, UserProfile userProfile) {
    this.navigationTarget = navigationTarget;
    this.screenName = screenName;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // The activity is looked up on each click, not captured at construction, so it reflects the
    // fragment's state at click time.
    c activity = this.fragment.this$0.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    BindingAdapters.openLocation(activity, this.navigationTarget, this.screenName);
  }
}
