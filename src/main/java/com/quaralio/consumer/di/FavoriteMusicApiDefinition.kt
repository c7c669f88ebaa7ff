/*
 * Koin definition function that resolves the Retrofit qualified RETROFIT_CONSUMER from the scope
 * and returns a FavoriteMusicApi proxy made by its create call.
 */
package com.quaralio.consumer.di

import app.net.api.FavoriteMusicApi
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object FavoriteMusicApiDefinition : Lambda<Any?>(2), Function2<Scope, DefinitionParameters, Any?> {

  /**
   * The definition parameters are never read; only the scope is used.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any? {
    // FavoriteMusicApi uses the RETROFIT_CONSUMER client, unlike CatalogApi, which uses
    // APPLE_SERVICE.
    return scope.get<Retrofit>(named("RETROFIT_CONSUMER")).create(
        FavoriteMusicApi::class.java)
  }
}
