/*
 * Wraps the Gson resolved from the scope in a Retrofit GsonConverterFactory, so JSON conversion
 * follows that Gson's configuration.
 */
package com.quaralio.consumer.di

import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

object GsonConverterFactoryDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Gson must be bound before this factory can be built.
    return GsonConverterFactory.create(scope.get<Gson>())
  }
}
