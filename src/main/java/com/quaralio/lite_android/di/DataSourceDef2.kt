package com.quaralio.lite_android.di

import app.network.api.FeedApi
import app.prefs.AppPreferences
import app.profile.data.ProfileRepository
import app.remote.ScheduleRepository
import com.google.gson.Gson
import com.quaralio.lite_android.data_source.FeedDataSourceImpl
import org.koin.core.scope.Scope
import y1.e.b.h.a_2

class DataSourceDef2 : Function2<Scope, a_2, Any> {
  override fun invoke(scope: Scope, parameters: a_2): Any {
      val feedApi = scope.a<FeedApi>(FeedApi::class, null, null)
      val scheduleRepository = scope.a<ScheduleRepository>(ScheduleRepository::class, null, null)
      val appPreferences = scope.a<AppPreferences>(AppPreferences::class, null, null)
      val profileRepository = scope.a<ProfileRepository>(ProfileRepository::class, null, null)
      // Must equal the name the Gson definition was registered under. An unqualified Gson would
      // not satisfy this lookup.
      val gsonQualifier = y1.e.b.i.b("GSON")
      val gson = scope.a<Gson>(Gson::class, gsonQualifier, null)
      // Arguments follow the constructor's parameter order. The four lookups above use no
      // qualifier.
      return FeedDataSourceImpl(
      feedApi,
      scheduleRepository,
      appPreferences,
      profileRepository,
      gson
    )
  }

  companion object {
    val instance = DataSourceDef2()
  }
}
