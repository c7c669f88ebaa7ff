/*
 * Common base type for the authentication outcomes; both constructors do nothing.
 */
package app.network.auth.action;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthAction {
   public AuthAction(DefaultConstructorMarker marker) {
   }

   public AuthAction() {
   }
}
