/*
 * Screen model for the sign-in link email screen, exposing a string event stream named
 * googleAuthUrl.
 */
package app.signin.nav;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class SignInLinkEmailViewModel extends BaseScreen {

  public final SingleLiveEvent<String> googleAuthUrl = new SingleLiveEvent<String>();
}
