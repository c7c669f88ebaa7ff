/*
 * Gives Koin a definition that creates MainApi from the Retrofit registered as RETROFIT_CONSUMER
 * and ignores the definition parameters.
 */
package com.quaralio.consumer.di

import app.net.api.MainApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object MainApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Koin throws here if that qualified Retrofit is not registered.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(MainApi::class.java)
  }
}
