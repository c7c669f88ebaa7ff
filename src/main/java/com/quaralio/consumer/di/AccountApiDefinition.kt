/*
 * Gives Koin a definition that turns the Retrofit instance registered as RETROFIT_CONSUMER into an
 * AccountApi proxy and ignores the definition parameters.
 */
package com.quaralio.consumer.di

import app.net.api.AccountApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AccountApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Koin throws at this call if no Retrofit is bound under that qualifier.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(AccountApi::class.java)
  }
}
