package app.network.auth.action

interface AuthActionResolver {
   /**
    * The resolvers shown here return the AuthAction directly and never use the continuation.
    */
   suspend fun resolve(): AuthAction
}
