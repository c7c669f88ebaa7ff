/*
 * Gives Koin a definition that supplies FollowApi, generated by the Retrofit bound to
 * RETROFIT_CONSUMER. Its parameters are not read.
 */
package com.quaralio.consumer.di

import app.net.api.FollowApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FollowApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Lookup fails if RETROFIT_CONSUMER has no Retrofit binding in this scope.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(FollowApi::class.java)
  }
}
