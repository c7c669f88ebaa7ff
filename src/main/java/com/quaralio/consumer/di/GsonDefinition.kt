/*
 * Gives Koin a definition for a Gson built by GsonBuilder with no options set, so it keeps Gson's
 * defaults.
 */
package com.quaralio.consumer.di

import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GsonDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Add builder options here to change how every consumer of this Gson serializes.
    return GsonBuilder().create()
  }
}
