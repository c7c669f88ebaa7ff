/*
 * Auth outcome carrying non-null AuthData; the resolvers here build it with AuthType.LOGIN and the
 * receiver's email.
 */
package app.network.auth.action;

import com.quaralio.consumer.ui.video.auth.AuthData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRequiredAction extends AuthAction {
   public final AuthData authData;

   public AuthRequiredAction(AuthData authData) {
      super((DefaultConstructorMarker) null);
      Intrinsics.checkNotNullParameter(authData, "authData");
      this.authData = authData;
   }
}
