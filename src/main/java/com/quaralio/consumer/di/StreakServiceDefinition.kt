/*
 * Gives Koin a definition that creates StreakService from the RETROFIT_CONSUMER Retrofit,
 * alongside StreakApi built from that same instance.
 */
package com.quaralio.consumer.di

import app.net.api.StreakService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object StreakServiceDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Retrofit.create reads StreakService's annotations to build the proxy.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(StreakService::class.java)
  }
}
