/*
 * Koin definition that asks the scope for the RETROFIT_CONSUMER Retrofit and returns the
 * HashtagApi proxy built by its create call.
 */
package com.quaralio.consumer.di

import app.net.api.HashtagApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object HashtagApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  /**
   * Any definition parameters passed at resolution are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // HashtagApi uses RETROFIT_CONSUMER, not the RETROFIT_CONSUMER_NO_AUTH client that PublicApi
    // uses.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(HashtagApi::class.java)
  }
}
