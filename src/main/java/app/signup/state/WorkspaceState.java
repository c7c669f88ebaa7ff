/*
 * Models the sign-up workspace screen's state as either a chosen ScreenMode or an error message,
 * each held non-null. Neither subclass overrides equals, so two states with the same content
 * compare as different objects.
 */
package app.signup.state;

import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class WorkspaceState {

  // Marker constructor used by the subclasses.
  public WorkspaceState(DefaultConstructorMarker marker) {
  }

  public WorkspaceState() {
  }

  public static final class ScreenModeState extends WorkspaceState {

    public final SignUpWorkspaceFragment.ScreenMode screenMode;

    public ScreenModeState(SignUpWorkspaceFragment.ScreenMode mode) {
      // Passes a null marker to the superclass constructor, which ignores it.
      super(null);
      Intrinsics.checkNotNullParameter(mode, "mode");
      this.screenMode = mode;
    }
  }

  public static final class ErrorState extends WorkspaceState {

    public final String errorMessage;

    public ErrorState(String error) {
      super(null);
      Intrinsics.checkNotNullParameter(error, "error");
      this.errorMessage = error;
    }
  }
}
