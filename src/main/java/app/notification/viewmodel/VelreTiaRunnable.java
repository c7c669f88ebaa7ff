/*
 * When run, this Runnable gets the AuthFragment's bottom sheet behaviour from
 * ensureBottomSheetBehavior and sets its state to 3. It holds only the fragment, so it can be
 * posted and run later.
 */
package app.notification.viewmodel;

import com.quaralio.lite_android.ui.auth.AuthFragment;

public final class VelreTiaRunnable implements Runnable {
  public final AuthFragment fragment;

  public VelreTiaRunnable(AuthFragment authFragment) {
    this.fragment = authFragment;
  }

  @Override public final void run() {
    AuthFragment authFragment = this.fragment;
    int marker = AuthFragment.DEFAULT_INDEX;
    authFragment.ensureBottomSheetBehavior().setState(3);
  }
}
