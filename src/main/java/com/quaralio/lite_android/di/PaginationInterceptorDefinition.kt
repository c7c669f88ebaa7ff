package com.quaralio.lite_android.di

import app.network.interceptor.PaginationInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition used by Koin to create instances when requested.
 */
object PaginationInterceptorDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * No dependencies. Any definition parameters passed in p2 are ignored.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = PaginationInterceptor()
}
