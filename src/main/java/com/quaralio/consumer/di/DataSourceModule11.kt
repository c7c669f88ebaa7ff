/*
 * Defines the "explore" FeedSource as a fresh ExploreFeedSource per lookup, wired only to the
 * FeedService.
 */
package com.quaralio.consumer.di

import app.feed.state.FeedSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val DataSourceModule11: Module.() -> kotlin.Unit = {
    factory<FeedSource>(named("explore")) {
        ExploreFeedSource(
            feedService = get(),
        )
    }
}
