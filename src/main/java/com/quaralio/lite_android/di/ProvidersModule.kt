/*
 * Binds preferences, a resource provider and a Gson instance. AppPreferences receives Gson through
 * the "GSON" qualifier, which must match the named binding below. ResourceProvider is a factory,
 * so every request builds a new instance.
 */
@file:JvmName("ModulesKt")
@file:JvmMultifileClass

package com.quaralio.lite_android.di

import app.prefs.AppPreferences
import app.prefs.ContextResourceProvider
import app.prefs.PreferenceStore
import app.prefs.ResourceProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val providersModule = module {
    single<AppPreferences> { PreferencesProviderImpl(get(), get(named("GSON"))) }

    single { PreferenceStore(androidContext()) }

    factory<ResourceProvider> { ContextResourceProvider(get()) }

    single<Gson>(named("GSON")) {
        GsonBuilder().create()
    }
}
