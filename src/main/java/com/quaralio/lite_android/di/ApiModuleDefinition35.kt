package com.quaralio.lite_android.di

import app.network.api.TrialSignupApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object ApiModuleDefinition35 : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Each invoke makes a new TrialSignupApi proxy. Whether it is reused depends on how Koin
    * registers this definition.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(TrialSignupApi::class.java)
}
