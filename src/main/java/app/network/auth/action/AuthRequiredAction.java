package app.network.auth.action;

import com.quaralio.consumer.ui.video.auth.AuthData;

import s1.s.b.m;
import s1.s.b.o;

/**
 * Asks the user to authenticate in the way that authData describes.
 */
public final class AuthRequiredAction extends AuthAction {
   public final AuthData authData;

   public AuthRequiredAction(AuthData authData) {
      super((m) null);
      o.e(authData, "authData");
      this.authData = authData;
   }
}
