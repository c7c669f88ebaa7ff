package com.quaralio.lite_android.di

import app.db.dao.ProfileDao
import app.network.api.ProfileApi
import app.prefs.AppPreferences
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.database.dao.TeamMemberDao
import org.koin.core.scope.Scope
import y1.e.b.h.a_2

/**
 * Builds ProfileDataSourceImpl from four unqualified lookups. It always returns an instance, never
 * null, despite the Any? type.
 */
class DataSourceDef3 : Function2<Scope, a_2, Any?> {
  override fun invoke(scope: Scope, parameters: a_2): Any {
      return ProfileDataSourceImpl(
      scope.a<ProfileApi>(ProfileApi::class, null, null),
      scope.a<ProfileDao>(ProfileDao::class, null, null),
      scope.a<AppPreferences>(AppPreferences::class, null, null),
      scope.a<TeamMemberDao>(TeamMemberDao::class, null, null)
    )
  }

  companion object {
    val instance = DataSourceDef3()
  }
}
