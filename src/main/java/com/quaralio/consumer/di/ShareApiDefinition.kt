/*
 * Gives Koin a definition that builds ShareApi with the Retrofit bound to RETROFIT_CONSUMER; the
 * definition parameters stay unused.
 */
package com.quaralio.consumer.di

import app.net.api.ShareApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ShareApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Resolution fails if that qualifier has no Retrofit bound.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(ShareApi::class.java)
  }
}
