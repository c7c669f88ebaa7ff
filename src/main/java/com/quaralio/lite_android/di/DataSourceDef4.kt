package com.quaralio.lite_android.di

import app.network.api.TeamApi
import app.remote.HabitRepositoryImpl
import org.koin.core.scope.Scope
import y1.e.b.h.a_2

/**
 * Builds HabitRepositoryImpl from TeamApi alone. The parameters argument is not used.
 */
class DataSourceDef4 : Function2<Scope, a_2, Any> {
  override fun invoke(scope: Scope, parameters: a_2): Any {
      return HabitRepositoryImpl(
      scope.a<TeamApi>(TeamApi::class, null, null)    )
  }

  companion object {
    val instance = DataSourceDef4()
  }
}
