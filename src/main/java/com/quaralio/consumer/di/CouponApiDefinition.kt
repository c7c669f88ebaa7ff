/*
 * Gives Koin a definition for CouponApi that is built by the Retrofit registered under
 * RETROFIT_CONSUMER and takes no parameters.
 */
package com.quaralio.consumer.di

import app.net.api.CouponApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CouponApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // The qualifier must match the Retrofit registration exactly, or Koin fails to resolve it.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(CouponApi::class.java)
  }
}
