/*
 * Feed instance action that also carries a token and an enabled flag. The instance and token must
 * be non-null and are checked after the base constructor runs; all three values live in this
 * subclass's own fields.
 */
package app.network.auth.action;

import com.quaralio.consumer.io.model.PublicFeedInstance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedActionWithToken extends FeedAction {
   public final boolean enabled;
   public final PublicFeedInstance feedInstance;
   public final String token;

   public FeedActionWithToken(PublicFeedInstance publicFeedInstance, boolean enabled, String token) {
      super(publicFeedInstance, enabled, (DefaultConstructorMarker) null);
      Intrinsics.checkNotNullParameter(publicFeedInstance, "publicFeedInstance");
      Intrinsics.checkNotNullParameter(token, "token");
      this.feedInstance = publicFeedInstance;
      this.enabled = enabled;
      this.token = token;
   }
}
