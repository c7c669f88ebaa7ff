/*
 * Gives Koin a definition for PublicApi that resolves the Retrofit qualified
 * RETROFIT_CONSUMER_NO_AUTH rather than the authorized consumer instance.
 */
package com.quaralio.consumer.di

import app.net.api.PublicApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PublicApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  // Uses the client that sends no authorization.
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Pointing this at RETROFIT_CONSUMER would route PublicApi through the authorized client.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER_NO_AUTH")).create(
        PublicApi::class.java)
  }
}
