package app.signup.state;

import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment;

import s1.s.b.m;
import s1.s.b.o;

/**
 * Closed set of workspace screen states. Subclasses pass null to the marker constructor.
 */
public abstract class WorkspaceState {

  // Marker constructor used by the subclasses.
  public WorkspaceState(m marker) {
  }

  public WorkspaceState() {
  }

  public static final class ScreenModeState extends WorkspaceState {

    public final SignUpWorkspaceFragment.ScreenMode mode;

    public ScreenModeState(SignUpWorkspaceFragment.ScreenMode mode) {
      super(null);
      o.e(mode, "mode");
      this.mode = mode;
    }
  }

  /**
   * This class does not override equals, so two ErrorStates with the same message are still
   * unequal.
   */
  public static final class ErrorState extends WorkspaceState {

    public final String errorMessage;

    public ErrorState(String error) {
      super(null);
      o.e(error, "error");
      this.errorMessage = error;
    }
  }
}
