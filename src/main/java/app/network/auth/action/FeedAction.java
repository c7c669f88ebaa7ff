/*
 * Base type for feed instance actions; its constructor ignores its arguments, so subclasses store
 * what they need.
 */
package app.network.auth.action;

import com.quaralio.consumer.io.model.PublicFeedInstance;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedAction {

   public FeedAction(PublicFeedInstance feedInstance, boolean enabled, DefaultConstructorMarker marker) {
   }
}
