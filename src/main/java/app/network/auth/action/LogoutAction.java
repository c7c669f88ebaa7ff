package app.network.auth.action;

import s1.s.b.m;
import s1.s.b.o;

/**
 * Holds the action to run once logout has finished, such as an AuthRequiredAction that prompts for
 * login again.
 */
public final class LogoutAction extends AuthAction {
   public final AuthAction afterLogoutAction;

   public LogoutAction(AuthAction afterLogoutAction) {
      super((m) null);
      o.e(afterLogoutAction, "afterLogoutAction");
      this.afterLogoutAction = afterLogoutAction;
   }
}
