/*
 * Screen model for the sign-up email screen, exposing a string event stream named googleAuthUrl.
 */
package app.signup.flow;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class SignUpEmailViewModel extends BaseScreen {

  public final SingleLiveEvent<String> googleAuthUrl = new SingleLiveEvent<>();
}
