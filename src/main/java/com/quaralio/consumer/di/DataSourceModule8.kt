/*
 * Defines the "sent" FeedSource: each lookup builds a new ProfileVideosDataSource with the SENT
 * list type, taking drafts then items by position; besides direct callers, the "sentWithDrafts"
 * source resolves it with the same two values.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.profile.datasource.ProfileVideosDataSource
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import app.feed.state.FeedSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val DataSourceModule8: Module.() -> kotlin.Unit = {
    factory<FeedSource>(named("sent")) { (drafts: Int, items: List<*>) ->
        ProfileVideosDataSource(
            drafts,
            VideoListType.SENT,
            profileApi = get(),
            mainApi = get(),
            feedInstanceRegistry = get(named("global")),
            favoriteRegistry = get(named("forFavorite")),
            musicApi = get(),
            items
        )
    }
}
