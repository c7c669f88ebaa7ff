/*
 * Koin bindings for settings and app-update types, each get() resolved by its parameter type from
 * the container. Singles share one instance, while the factory builds a new one per request.
 */
package com.quaralio.lite_android.di

import app.remote.SettingsRepository
import app.lite.core.repository.NominationRepository
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.interactors.AppUpdateProviderImpl
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appConfigModule = module {
    single<SettingsRepository> { AppConfigDataSourceImpl(get(), get()) }

    // Needs androidContext() registered at Koin startup, and one manager is then reused app-wide.
    single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
    factory<NominationRepository> { AppUpdateProviderImpl(get(), get()) }
}
