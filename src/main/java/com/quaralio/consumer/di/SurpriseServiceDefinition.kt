/*
 * Gives Koin a definition that produces SurpriseService through the Retrofit registered under
 * RETROFIT_CONSUMER; parameters are not consulted.
 */
package com.quaralio.consumer.di

import app.net.api.SurpriseService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SurpriseServiceDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Koin throws here if the qualified Retrofit is missing from the scope.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(SurpriseService::class.java)
  }
}
