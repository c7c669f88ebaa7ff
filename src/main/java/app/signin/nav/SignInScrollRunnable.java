/*
 * Runnable that smooth-scrolls the sign-in link screen's scroll view to a vertical offset derived
 * from the sign-in divider. It looks the views up in the owner fragment's view on each run, so it
 * must run while that view exists, or requireView throws.
 */
package app.signin.nav;

import android.view.View;
import android.widget.ScrollView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.signin.magic_link.SignInLinkFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SignInScrollRunnable implements Runnable {

  public final SignInLinkFragment owner;

  public final void run() {
    ScrollView scrollView = (ScrollView)this.owner.requireView().findViewById(R.id.scrollView);
    View divider = this.owner.requireView().findViewById(R.id.sign_in_divider);
    Intrinsics.checkNotNullExpressionValue(divider, "sign_in_divider");
    int dividerBottom = divider.getBottom();
    ScrollView scrollViewForBottom = (ScrollView)this.owner.requireView().findViewById(R.id.scrollView);
    Intrinsics.checkNotNullExpressionValue(scrollViewForBottom, "scrollView");
    // The target is the divider bottom minus the scroll view bottom: with 900 and 600 it scrolls
    // to 300.
    scrollView.smoothScrollTo(0, dividerBottom - scrollViewForBottom.getBottom());
  }

  public SignInScrollRunnable(SignInLinkFragment owner) {
    super();
    this.owner = owner;
  }
}
