package com.quaralio.lite_android.di

import app.network.api.TeamApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object TeamApiDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Resolves Retrofit by authorizedClientQualifier. Koin throws if no Retrofit is registered
    * under that qualifier.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(TeamApi::class.java)
}
