/*
 * Gives Koin a definition that builds a TokenInterceptor from the SurprisePreferences resolved in
 * the scope and leaves parameters unused.
 */
package com.quaralio.consumer.di

import app.network.auth.TokenInterceptor
import app.prefs2.SurprisePreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TokenInterceptorDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // SurprisePreferences must be bound before this runs.
    return TokenInterceptor(scope.get<SurprisePreferences>())
  }
}
