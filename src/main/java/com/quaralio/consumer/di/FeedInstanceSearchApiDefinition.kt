/*
 * Gives Koin a definition that creates FeedInstanceSearchApi through the Retrofit instance
 * qualified RETROFIT_CONSUMER and passes no definition parameters on.
 */
package com.quaralio.consumer.di

import app.net.api.FeedInstanceSearchApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FeedInstanceSearchApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Requests share the base URL and HTTP client of that consumer Retrofit.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(FeedInstanceSearchApi::class.java)
  }
}
