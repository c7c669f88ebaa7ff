/*
 * Runnable that smooth-scrolls the add-phone sign-up screen's scroll view to an offset derived
 * from the gap between the scroll view's bottom and the Next button's bottom. Views are looked up
 * in the owner fragment's view on each run, so it must run while that view exists.
 */
package app.signup.actions.workspace;

import android.widget.Button;
import android.widget.ScrollView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.ProgressButton;
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpAddPhoneScrollRunnable implements Runnable {

  public final SignUpAddPhoneFragment owner;

  public final void run() {
    ScrollView scrollView = (ScrollView)this.owner.requireView().findViewById(R.id.scrollView);
    ScrollView scrollViewForX = (ScrollView)this.owner.requireView().findViewById(R.id.scrollView);
    Intrinsics.checkNotNullExpressionValue(scrollViewForX, "scrollView");
    // The horizontal target is the scroll view's own X position, truncated to an int, so 12.7
    // becomes 12.
    int x = (int)scrollViewForX.getX();
    ScrollView scrollViewForBottom = (ScrollView)this.owner.requireView().findViewById(R.id.scrollView);
    Intrinsics.checkNotNullExpressionValue(scrollViewForBottom, "scrollView");
    int bottom = scrollViewForBottom.getBottom();
    // Only this button's bottom edge is read below.
    Button nextButton = (ProgressButton)this.owner.requireView().findViewById(R.id.signUpAddPhoneNext);
    Intrinsics.checkNotNullExpressionValue(nextButton, "signUpAddPhoneNext");
    // The absolute value is taken here, so a button below the scroll view bottom gives a positive
    // target. With 1200 and 1500 the target is 300.
    scrollView.smoothScrollTo(x, Math.abs(bottom - nextButton.getBottom()));
  }

  public SignUpAddPhoneScrollRunnable(SignUpAddPhoneFragment owner) {
    super();
    this.owner = owner;
  }
}
