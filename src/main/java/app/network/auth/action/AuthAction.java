package app.network.auth.action;

import s1.s.b.m;

/**
 * Base of every action an AuthActionResolver can return. Each subclass holds the data for its own
 * case.
 */
public abstract class AuthAction {
   public AuthAction(m marker) {
   }

   public AuthAction() {
   }
}
