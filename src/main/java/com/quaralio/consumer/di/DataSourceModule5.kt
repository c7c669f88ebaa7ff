/*
 * Registers the one FeedInstanceRegistry named "global", a LocalFeedInstanceRegistry shared by
 * every source that asks for that qualifier.
 */
package com.quaralio.consumer.di

import app.feed.state.FeedInstanceRegistry
import app.feed.state.LocalFeedInstanceRegistry
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val DataSourceModule5: Module.() -> kotlin.Unit = {
    single<FeedInstanceRegistry>(named("global")) {
        LocalFeedInstanceRegistry()
    }
}
