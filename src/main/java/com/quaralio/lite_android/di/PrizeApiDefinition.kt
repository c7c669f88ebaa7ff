package com.quaralio.lite_android.di

import app.network.api.PrizeApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object PrizeApiDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Retrofit checks PrizeApi's methods on first use unless eager validation was set, so
    * annotation errors show up then.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(PrizeApi::class.java)
}
