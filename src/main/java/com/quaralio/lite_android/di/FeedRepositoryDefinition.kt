/*
 * Assembles a FeedDataSourceImpl from five dependencies taken from the calling scope: FeedApi,
 * ScheduleRepository, AppPreferences, ProfileRepository and a named Gson. The definition
 * parameters are ignored, so every call wires the object the same way.
 */
package com.quaralio.lite_android.di

import app.network.api.FeedApi
import app.prefs.AppPreferences
import app.profile.data.ProfileRepository
import app.remote.ScheduleRepository
import com.google.gson.Gson
import com.quaralio.lite_android.data_source.FeedDataSourceImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class FeedRepositoryDefinition : Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
      val feedApi = scope.get<FeedApi>(FeedApi::class, null, null)
      val scheduleRepository = scope.get<ScheduleRepository>(ScheduleRepository::class, null, null)
      val appPreferences = scope.get<AppPreferences>(AppPreferences::class, null, null)
      val profileRepository = scope.get<ProfileRepository>(ProfileRepository::class, null, null)
      // Gson is the only dependency looked up with a qualifier, so the lookup fails unless a Gson
      // is declared under this exact name.
      val gsonQualifier = org.koin.core.qualifier.StringQualifier("GSON")
      val gson = scope.get<Gson>(Gson::class, gsonQualifier, null)
      // The arguments are positional and must keep the constructor's order.
      return FeedDataSourceImpl(
      feedApi,
      scheduleRepository,
      appPreferences,
      profileRepository,
      gson
    )
  }

  companion object {
    val instance = FeedRepositoryDefinition()
  }
}
