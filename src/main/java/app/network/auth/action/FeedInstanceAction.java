package app.network.auth.action;

import com.quaralio.consumer.io.model.PublicFeedInstance;

import s1.s.b.m;
import s1.s.b.o;

/**
 * A feed action that keeps only the feed instance. The enabled flag goes to FeedAction, which does
 * not keep it.
 */
public final class FeedInstanceAction extends FeedAction {
   public final PublicFeedInstance feedInstance;

   public FeedInstanceAction(PublicFeedInstance publicFeedInstance, boolean enabled) {
      super(publicFeedInstance, enabled, (m) null);
      o.e(publicFeedInstance, "publicFeedInstance");
      this.feedInstance = publicFeedInstance;
   }
}
