/*
 * A Koin definition that resolves TeamApi from the scope and returns a new HabitRepositoryImpl on
 * each invoke, with a shared instance in the companion.
 */
package com.quaralio.lite_android.di

import app.network.api.TeamApi
import app.remote.HabitRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Builds HabitRepositoryImpl from TeamApi alone. The parameters argument is not used.
 */
class HabitRepositoryDefinition : Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
      // The lookup throws if TeamApi has no unqualified definition.
      return HabitRepositoryImpl(
      scope.get<TeamApi>(TeamApi::class, null, null)    )
  }

  companion object {
    val instance = HabitRepositoryDefinition()
  }
}
