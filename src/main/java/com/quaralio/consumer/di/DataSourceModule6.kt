/*
 * Registers the "forFavorite" registry as one FavoriteAwareRegistry that wraps the shared "global"
 * registry, so that definition must also be loaded.
 */
package com.quaralio.consumer.di

import app.feed.state.FavoriteAwareRegistry
import app.feed.state.FeedInstanceRegistry
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val DataSourceModule6: Module.() -> kotlin.Unit = {
    single<FeedInstanceRegistry>(named("forFavorite")) {
        FavoriteAwareRegistry(get(named("global")))
    }
}
