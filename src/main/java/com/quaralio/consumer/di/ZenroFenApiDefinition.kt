/*
 * Gives Koin a definition that creates ZenroFenApi using the RETROFIT_CONSUMER Retrofit and does
 * not read the definition parameters.
 */
package com.quaralio.consumer.di

import app.net.api.ZenroFenApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ZenroFenApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Its calls use the consumer Retrofit's base URL and HTTP client.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(ZenroFenApi::class.java)
  }
}
