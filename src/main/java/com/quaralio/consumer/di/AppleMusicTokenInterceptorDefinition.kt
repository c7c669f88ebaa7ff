/*
 * Gives Koin a definition that builds an AppleMusicTokenInterceptor around the SurprisePreferences
 * resolved from the same scope. Its parameters go unused.
 */
package com.quaralio.consumer.di

import app.network.auth.AppleMusicTokenInterceptor
import app.prefs2.SurprisePreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppleMusicTokenInterceptorDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // SurprisePreferences must already be bound when this runs, or resolution fails.
    return AppleMusicTokenInterceptor(scope.get<SurprisePreferences>())
  }
}
