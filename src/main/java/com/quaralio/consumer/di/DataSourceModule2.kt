/*
 * Registers one AuthDataSource, created on first use and shared afterwards, from three
 * dependencies.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.video.auth.AuthDataSource
import org.koin.core.module.Module

val DataSourceModule2: Module.() -> kotlin.Unit = {
    single<AuthDataSource>{
        AuthDataSource(get(),get(),get())
    }
}
