/*
 * A Koin definition that builds ProfileDataSourceImpl from the profile API, the profile DAO, app
 * preferences and the team-member DAO, with a shared definition instance in the companion.
 */
package com.quaralio.lite_android.di

import app.db.dao.ProfileDao
import app.network.api.ProfileApi
import app.prefs.AppPreferences
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.database.dao.TeamMemberDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Builds ProfileDataSourceImpl from four unqualified lookups. It always returns an instance, never
 * null, despite the Any? type.
 */
class ProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, Any?> {
  /**
   * Declaring Any here narrows the interface's Any? return.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
      // Arguments are positional and must follow the constructor's order; each lookup throws if
      // its type has no unqualified definition.
      return ProfileDataSourceImpl(
      scope.get<ProfileApi>(ProfileApi::class, null, null),
      scope.get<ProfileDao>(ProfileDao::class, null, null),
      scope.get<AppPreferences>(AppPreferences::class, null, null),
      scope.get<TeamMemberDao>(TeamMemberDao::class, null, null)
    )
  }

  companion object {
    val instance = ProfileRepositoryDefinition()
  }
}
