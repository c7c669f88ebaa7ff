/*
 * Feed instance action that keeps only the non-null feed instance, since the base constructor
 * ignores the enabled argument. Both resolvers read the instance's surprise from here.
 */
package app.network.auth.action;

import com.quaralio.consumer.io.model.PublicFeedInstance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedInstanceAction extends FeedAction {
   public final PublicFeedInstance feedInstance;

   public FeedInstanceAction(PublicFeedInstance publicFeedInstance, boolean enabled) {
      super(publicFeedInstance, enabled, (DefaultConstructorMarker) null);
      Intrinsics.checkNotNullParameter(publicFeedInstance, "publicFeedInstance");
      this.feedInstance = publicFeedInstance;
   }
}
