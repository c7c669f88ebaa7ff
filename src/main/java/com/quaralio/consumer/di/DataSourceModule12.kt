/*
 * Builds a new ServiceHolder per request from two resolved dependencies.
 */
package com.quaralio.consumer.di

import app.surprise2.ServiceHolder
import org.koin.core.module.Module

val DataSourceModule12: Module.() -> kotlin.Unit = {
    factory<ServiceHolder>{
        ServiceHolder(get(),get())
    }
}
