/*
 * Auth outcome for clearing the session, with a clearCache flag for its handler to read.
 */
package app.network.auth.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClearSessionAction extends AuthAction {
   public final boolean clearCache;

   public ClearSessionAction(boolean clearCache) {
      super((DefaultConstructorMarker) null);
      this.clearCache = clearCache;
   }
}
