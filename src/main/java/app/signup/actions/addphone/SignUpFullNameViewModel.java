/*
 * Screen model for the full-name sign-up step exposing one String error event.
 */
package app.signup.actions.addphone;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class SignUpFullNameViewModel extends BaseScreen {

    public final SingleLiveEvent<String> errorEvent = new SingleLiveEvent<>();
}
