package com.quaralio.lite_android.di

import app.network.interceptor.AuthInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition used by Koin to create instances when requested.
 */
object AuthInterceptorDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Both constructor arguments are resolved by type with no qualifier. Each needs an unqualified
    * definition.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = AuthInterceptor(p1.get(), p1.get())
}
