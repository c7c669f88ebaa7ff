/*
 * Supplies Koin with a PhoneVerificationApi implementation that Retrofit generates from the
 * instance registered under authorizedClientQualifier.
 */
package com.quaralio.lite_android.di

import app.network.api.PhoneVerificationApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Definition used by Koin to create instances when requested.
 */
object PhoneVerificationApiDefinition : Function2<Scope, DefinitionParameters, Any>  {
   /**
    * Neither parameter is used, and each invocation asks Retrofit to create a fresh proxy.
    */
   override fun invoke(p1: Scope, p2: DefinitionParameters): Any = p1.get<Retrofit>(authorizedClientQualifier).create(PhoneVerificationApi::class.java)
}
