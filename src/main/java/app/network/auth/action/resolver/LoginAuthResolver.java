/*
 * Turns a feed instance into a login request: it returns an AuthRequiredAction of type LOGIN in
 * every case, with the surprise receiver's email when the instance has a surprise with a receiver
 * and a null email otherwise. The result is returned directly without suspending, and the
 * continuation is not used.
 */
package app.network.auth.action.resolver;

import com.quaralio.consumer.io.model.PublicSurprise;
import com.quaralio.consumer.io.model.PublicUser;
import com.quaralio.consumer.ui.video.auth.AuthData;
import com.quaralio.consumer.ui.video.auth.AuthType;

import app.network.auth.action.AuthAction;
import app.network.auth.action.AuthActionResolver;
import app.network.auth.action.AuthRequiredAction;
import app.network.auth.action.FeedInstanceAction;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LoginAuthResolver implements AuthActionResolver {
   public final FeedInstanceAction params;

   @Override
   public Object resolve(Continuation<? super AuthAction> continuation) {
      AuthType type = AuthType.LOGIN;
      PublicSurprise surprise = this.params.feedInstance.getSurprise();
      String email;
      // If either link is missing, whether the surprise or its receiver, the code falls through to
      // the null-email branch below.
      if (surprise != null) {
         PublicUser receiver = surprise.getReceiverUser();
         if (receiver != null) {
            email = receiver.getEmail();
            return new AuthRequiredAction(new AuthData(type, email, null, null, null));
         }
      }

      email = null;
      return new AuthRequiredAction(new AuthData(type, email, null, null, null));
   }

   public LoginAuthResolver(FeedInstanceAction params) {
      Intrinsics.checkNotNullParameter(params, "params");
      this.params = params;
   }
}
