/*
 * Gives Koin a definition that resolves the RETROFIT_CONSUMER Retrofit and returns its generated
 * CommentApi implementation. Parameters are ignored.
 */
package com.quaralio.consumer.di

import app.net.api.CommentApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CommentApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // Retrofit.create builds a dynamic proxy, so each call to this definition may yield a new
    // proxy object.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(CommentApi::class.java)
  }
}
