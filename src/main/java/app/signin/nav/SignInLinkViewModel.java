/*
 * Screen model for the sign-in link screen that adds no members to BaseScreen.
 */
package app.signin.nav;

import app.dialog.confirm.BaseScreen;

public final class SignInLinkViewModel extends BaseScreen {

  public SignInLinkViewModel() {
  }
}
