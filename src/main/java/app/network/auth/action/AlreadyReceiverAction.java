/*
 * Auth outcome meaning the stored user already receives the surprise, carrying that feed
 * instance's id, as SurpriseAuthResolver produces it.
 */
package app.network.auth.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlreadyReceiverAction extends AuthAction {
   public final int feedInstanceId;

   public AlreadyReceiverAction(int feedInstanceId) {
      super((DefaultConstructorMarker) null);
      this.feedInstanceId = feedInstanceId;
   }
}
