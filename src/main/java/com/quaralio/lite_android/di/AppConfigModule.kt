package com.quaralio.lite_android.di

import app.remote.SettingsRepository
import app.lite.core.repository.NominationRepository
import com.quaralio.lite_android.data_source.AppConfigDataSourceImpl
import com.quaralio.lite_android.interactors.AppUpdateProviderImpl
import d.h.a.f.a_2
import d.h.a.g.a.a.b
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appConfigModule = module {
    single<SettingsRepository> { AppConfigDataSourceImpl(get(), get()) }

    // Built once from the application context; every request for b receives that same instance.
    single<b> { a_2.a(androidContext()) }
    factory<NominationRepository> { AppUpdateProviderImpl(get(), get()) }
}
