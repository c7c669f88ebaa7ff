/*
 * Decides what authentication a surprise feed instance needs by comparing the stored user id with
 * the surprise receiver's id. A match yields AlreadyReceiverAction with the feed instance id.
 * Anything else, including a missing surprise or receiver, yields a LogoutAction wrapping a login
 * AuthRequiredAction, with the receiver's email filled in when it is known. The result is returned
 * directly, and the continuation is unused.
 */
package app.network.auth.action.resolver;

import com.quaralio.consumer.io.model.PublicSurprise;
import com.quaralio.consumer.io.model.PublicUser;
import com.quaralio.consumer.ui.video.auth.AuthData;
import com.quaralio.consumer.ui.video.auth.AuthType;

import app.network.auth.action.AlreadyReceiverAction;
import app.network.auth.action.AuthAction;
import app.network.auth.action.AuthActionResolver;
import app.network.auth.action.AuthRequiredAction;
import app.network.auth.action.FeedInstanceAction;
import app.network.auth.action.LogoutAction;
import app.prefs2.SurprisePreferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SurpriseAuthResolver implements AuthActionResolver {
   public final FeedInstanceAction params;
   public final SurprisePreferences preferences;

   @Override
   public Object resolve(Continuation<? super AuthAction> continuation) {
      // -1 when no user is saved, or -401 after clearSession(false), so a match needs a saved id
      // equal to the receiver's, for example 42 against 42.
      int userId = this.preferences.getUserId();
      PublicSurprise surprise = this.params.feedInstance.getSurprise();
      // The logged-in user is already the receiver of this surprise
      boolean isReceiver = false;
      if (surprise != null) {
         PublicUser receiver = surprise.getReceiverUser();
         if (receiver != null && userId == receiver.getId()) {
            isReceiver = true;
         }
      }

      AuthAction action;
      if (isReceiver) {
         int feedInstanceId = this.params.feedInstance.getId();
         action = new AlreadyReceiverAction(feedInstanceId);
      } else {
         AuthType type = AuthType.LOGIN;
         PublicSurprise receiverSurprise = this.params.feedInstance.getSurprise();
         String email = null;
         if (receiverSurprise != null) {
            PublicUser receiver = receiverSurprise.getReceiverUser();
            if (receiver != null) {
               email = receiver.getEmail();
            }
         }

         // The email stays null when the surprise or receiver is missing, so the AuthData then
         // carries no email.
         action = new LogoutAction(new AuthRequiredAction(new AuthData(type, email, null, null, null)));
      }

      return action;
   }

   public SurpriseAuthResolver(SurprisePreferences preferenceProvider, FeedInstanceAction params) {
      Intrinsics.checkNotNullParameter(preferenceProvider, "preferenceProvider");
      Intrinsics.checkNotNullParameter(params, "params");
      this.preferences = preferenceProvider;
      this.params = params;
   }
}
