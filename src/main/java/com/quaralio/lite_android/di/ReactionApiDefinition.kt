package com.quaralio.lite_android.di

import app.network.api.ReactionApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object ReactionApiDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * p2 is ignored, so parameters given when injecting ReactionApi have no effect.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(ReactionApi::class.java)
}
