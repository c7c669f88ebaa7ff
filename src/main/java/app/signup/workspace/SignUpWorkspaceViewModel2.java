/*
 * Screen model for the workspace sign-up step holding three event streams: overall state, screen
 * mode and the suggested workspace name.
 */
package app.signup.workspace;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;
import app.signup.state.WorkspaceState;

import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment;

public final class SignUpWorkspaceViewModel2 extends BaseScreen {

    public final SingleLiveEvent<WorkspaceState> workspaceState = new SingleLiveEvent<>();

    public final SingleLiveEvent<SignUpWorkspaceFragment.ScreenMode> screenMode = new SingleLiveEvent<>();

    /**
     * Written by the name field's watcher on every edit.
     */
    public final SingleLiveEvent<String> suggestedName = new SingleLiveEvent<>();
}
