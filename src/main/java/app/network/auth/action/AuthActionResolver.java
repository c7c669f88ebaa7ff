package app.network.auth.action;

import kotlin.coroutines.Continuation;

public interface AuthActionResolver {
   /**
    * The resolvers shown here return the AuthAction directly and never use the continuation.
    */
   Object resolve(Continuation<? super AuthAction> continuation);
}
