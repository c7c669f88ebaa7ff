/*
 * Defines the "favorite" FeedSource: every lookup builds a new ProfileVideosDataSource with the
 * FAVORITE list type, reading drafts and then items from the caller's parameters and reusing the
 * shared "global" and "forFavorite" registries.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.profile.datasource.ProfileVideosDataSource
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import app.feed.state.FeedSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val DataSourceModule10: Module.() -> kotlin.Unit = {
    factory<FeedSource>(named("favorite")) { (drafts: Int, items: List<*>) ->
        ProfileVideosDataSource(
            drafts,
            VideoListType.FAVORITE,
            profileApi = get(),
            mainApi = get(),
            feedInstanceRegistry = get(named("global")),
            favoriteRegistry = get(named("forFavorite")),
            musicApi = get(),
            items
        )
    }
}
