/*
 * Gives Koin a definition that builds FeedViewService as a Retrofit proxy from the
 * RETROFIT_CONSUMER instance and leaves parameters unused.
 */
package com.quaralio.consumer.di

import app.net.api.FeedViewService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FeedViewServiceDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Koin resolves the qualified Retrofit first; create then reads FeedViewService's annotations
    // to make the proxy.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(FeedViewService::class.java)
  }
}
