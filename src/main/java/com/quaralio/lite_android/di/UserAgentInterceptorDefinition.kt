package com.quaralio.lite_android.di

import app.network.interceptor.UserAgentInterceptor2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition used by Koin to create instances when requested.
 */
object UserAgentInterceptorDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Its single dependency is resolved by type, without a qualifier.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = UserAgentInterceptor2(p1.get())
}
