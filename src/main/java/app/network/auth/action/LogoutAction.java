/*
 * Auth outcome for logging out that wraps a non-null follow-up action; SurpriseAuthResolver puts a
 * login AuthRequiredAction inside it.
 */
package app.network.auth.action;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutAction extends AuthAction {
   public final AuthAction afterLogoutAction;

   public LogoutAction(AuthAction afterLogoutAction) {
      super((DefaultConstructorMarker) null);
      Intrinsics.checkNotNullParameter(afterLogoutAction, "afterLogoutAction");
      this.afterLogoutAction = afterLogoutAction;
   }
}
