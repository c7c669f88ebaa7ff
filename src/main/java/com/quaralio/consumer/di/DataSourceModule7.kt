/*
 * Defines the "received" FeedSource: each lookup builds a new ProfileVideosDataSource with the
 * RECEIVED list type, taking drafts then items from the caller's parameters, so a lookup must pass
 * parametersOf(drafts, items) in that order.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.profile.datasource.ProfileVideosDataSource
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import app.feed.state.FeedSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val DataSourceModule7: Module.() -> kotlin.Unit = {
    factory<FeedSource>(named("received")) { (drafts: Int, items: List<*>) ->
        ProfileVideosDataSource(
            drafts,
            VideoListType.RECEIVED,
            profileApi = get(),
            mainApi = get(),
            feedInstanceRegistry = get(named("global")),
            favoriteRegistry = get(named("forFavorite")),
            musicApi = get(),
            items
        )
    }
}
