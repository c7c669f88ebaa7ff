/*
 * Gives Koin a definition that yields GoldApi from the RETROFIT_CONSUMER Retrofit and does not use
 * the supplied definition parameters.
 */
package com.quaralio.consumer.di

import app.net.api.GoldApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object GoldApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Those calls go through that Retrofit's configured client.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(GoldApi::class.java)
  }
}
