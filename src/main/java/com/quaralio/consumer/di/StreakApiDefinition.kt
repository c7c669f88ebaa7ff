/*
 * Gives Koin a definition that returns StreakApi created by the consumer Retrofit instance,
 * ignoring any definition parameters passed in.
 */
package com.quaralio.consumer.di

import app.net.api.StreakApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object StreakApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Its calls share the consumer base URL and client.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(StreakApi::class.java)
  }
}
