/*
 * Registers a single FeedService, built without dependencies and shared by every lookup.
 */
package com.quaralio.consumer.di

import app.feed.state.FeedService
import org.koin.core.module.Module

val DataSourceModule1: Module.() -> kotlin.Unit = {
    single<FeedService>{
        FeedService()
    }
}
