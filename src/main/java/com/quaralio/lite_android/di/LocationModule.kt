/*
 * Shares one Places client created from the application context given to Koin through
 * androidContext.
 */
@file:JvmName("ModulesKt")
@file:JvmMultifileClass

package com.quaralio.lite_android.di

import com.google.android.libraries.places.api.Places
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val locationModule = module {
    single {
        Places.createClient(androidContext())
    }
}
