package app.network.auth.action;

import s1.p.c;

public interface AuthActionResolver {
   /**
    * The resolvers shown here return the AuthAction directly and never use the continuation.
    */
   Object resolve(c<? super AuthAction> continuation);
}
