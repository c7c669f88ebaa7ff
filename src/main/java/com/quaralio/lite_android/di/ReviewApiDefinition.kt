package com.quaralio.lite_android.di

import app.network.api.ReviewApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object ReviewApiDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Resolves the same qualified Retrofit as the other API definitions here.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(ReviewApi::class.java)
}
