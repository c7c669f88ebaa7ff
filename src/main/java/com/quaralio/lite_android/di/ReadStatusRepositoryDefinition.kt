/*
 * Returns a LogFeedEventDataSourceImpl backed by the unqualified FeedApi from the calling scope;
 * the definition parameters are not used, so every result is built the same way.
 */
package com.quaralio.lite_android.di

import app.network.api.FeedApi
import com.quaralio.lite_android.data_source.LogFeedEventDataSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class ReadStatusRepositoryDefinition : Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
      return LogFeedEventDataSourceImpl(
      scope.get<FeedApi>(FeedApi::class, null, null)    )
  }

  companion object {
    val instance = ReadStatusRepositoryDefinition()
  }
}
