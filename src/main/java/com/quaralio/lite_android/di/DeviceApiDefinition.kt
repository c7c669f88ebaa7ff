package com.quaralio.lite_android.di

import app.network.api.DeviceApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object DeviceApiDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Changing the qualifier would send DeviceApi calls through a different Retrofit definition.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(DeviceApi::class.java)
}
