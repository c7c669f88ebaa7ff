package com.quaralio.lite_android.di

import app.network.api.FeedApi
import com.quaralio.lite_android.data_source.LogFeedEventDataSourceImpl
import org.koin.core.scope.Scope
import y1.e.b.h.a_2

/**
 * Uses the same unqualified FeedApi singleton that the feed data source receives.
 */
class DataSourceDef10 : Function2<Scope, a_2, Any> {
  override fun invoke(scope: Scope, parameters: a_2): Any {
      return LogFeedEventDataSourceImpl(
      scope.a<FeedApi>(FeedApi::class, null, null)    )
  }

  companion object {
    val instance = DataSourceDef10()
  }
}
