/*
 * Runnable that smooth-scrolls the sign-up screen's scroll view to an offset set by the sign-up
 * button's position. Views are looked up in the owner fragment's view on each run, so it must run
 * while that view exists, or requireView throws.
 */
package app.signup.flow;

import android.widget.Button;
import android.widget.ScrollView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.ProgressButton;
import com.quaralio.lite_android.ui.signup.SignUpFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpScrollRunnable implements Runnable {

  public final SignUpFragment owner;

  public final void run() {
    ScrollView scrollView = (ScrollView)this.owner.requireView().findViewById(R.id.scrollView);
    ScrollView scrollViewForX = (ScrollView)this.owner.requireView().findViewById(R.id.scrollView);
    Intrinsics.checkNotNullExpressionValue(scrollViewForX, "scrollView");
    int x = (int)scrollViewForX.getX();
    ScrollView scrollViewForBottom = (ScrollView)this.owner.requireView().findViewById(R.id.scrollView);
    Intrinsics.checkNotNullExpressionValue(scrollViewForBottom, "scrollView");
    int bottom = scrollViewForBottom.getBottom();
    Button signUpButton = (ProgressButton)this.owner.requireView().findViewById(R.id.sign_up_btn);
    Intrinsics.checkNotNullExpressionValue(signUpButton, "sign_up_btn");
    // The target is the absolute gap between the two bottoms, so 1500 and 1200, or the reverse,
    // both give 300. X stays at the scroll view's own position.
    scrollView.smoothScrollTo(x, Math.abs(bottom - signUpButton.getBottom()));
  }

  public SignUpScrollRunnable(SignUpFragment owner) {
    super();
    this.owner = owner;
  }
}
