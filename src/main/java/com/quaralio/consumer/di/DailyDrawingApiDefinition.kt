/*
 * Gives Koin a definition that produces DailyDrawingApi from the consumer Retrofit instance. Like
 * the other Retrofit-backed definitions here, it ignores parameters.
 */
package com.quaralio.consumer.di

import app.net.api.DailyDrawingApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object DailyDrawingApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // The string here is split across lines, but it is the same RETROFIT_CONSUMER qualifier the
    // sibling definitions use.
    return scope.get<Retrofit>(named(
        "RETROFIT_CONSUMER")).create(
        DailyDrawingApi::class.java)
  }
}
