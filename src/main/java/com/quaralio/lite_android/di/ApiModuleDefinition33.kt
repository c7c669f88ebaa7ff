package com.quaralio.lite_android.di

import app.network.api.TrialFlowApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object ApiModuleDefinition33 : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * If authorizedClientQualifier has no Retrofit bound, Koin throws when this runs, not earlier.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(TrialFlowApi::class.java)
}
