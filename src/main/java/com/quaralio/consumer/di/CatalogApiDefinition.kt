/*
 * Gives Koin a definition that creates the CatalogApi proxy from the Retrofit qualified
 * APPLE_SERVICE, unlike the definitions here that take RETROFIT_CONSUMER.
 */
package com.quaralio.consumer.di

import app.net.api.CatalogApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CatalogApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  // Uses the client bound to the Apple service.
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Changing this qualifier changes the base URL and HTTP client that serve catalog calls.
    return scope.get<Retrofit>(named("APPLE_SERVICE")).create(
        CatalogApi::class.java)
  }
}
