/*
 * Gathers every data-source definition into one receiver lambda that fills a Koin Module, with
 * shared singletons for the feed service, auth and the two feed registries, and factories for
 * everything else. Named FeedSource factories read positional parameters, and their shapes differ:
 * "received", "sent" and "sentWithDrafts" take drafts then items, "favorite" takes only items, and
 * "explore" takes an explore item then items. A caller must match the shape of the name it asks
 * for.
 */
package com.quaralio.consumer.di

import app.feed.state.FeedService
import app.feed.state.FeedSource
import app.feed.state.FeedInstanceRegistry
import app.feed.state.FavoriteAwareRegistry
import app.moderation.info.VideoInfoInteractor
import app.surprise2.ServiceHolder
import app.feed.state.LocalFeedInstanceRegistry
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.datasource.ProfileVideosDataSource
import com.quaralio.consumer.ui.profile.datasource.ExploreVideosDataSource
import com.quaralio.consumer.ui.profile.datasource.FavoriteVideosDataSource
import com.quaralio.consumer.ui.profile.datasource.FeedVideoDataSourceAdapter
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.models.ExploreItem
import com.quaralio.consumer.ui.profile.datasource.VideoListType
import com.quaralio.consumer.ui.profile.datasource.WithDraftsPageSurpriseListDataSource
import com.quaralio.consumer.ui.video.comments.CommentsDataSource
import com.quaralio.consumer.ui.video.auth.AuthDataSource
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

val dataSourceKoinModule: org.koin.core.module.Module.() -> kotlin.Unit = {
    single<FeedService> {
        // FeedService is bound to FeedVideoDataSourceAdapter, which takes both feed registries
        // plus four type-resolved dependencies; because it is a single, one adapter is shared by
        // all its users.
        FeedVideoDataSourceAdapter(get(), get(), get(), get(), get(named("global")), get(named("forFavorite")))
    }
    single<AuthDataSource> {
        AuthDataSource(get(), get(), get())
    }
    factory<CommentsDataSource> {
        CommentsDataSource(get(), get())
    }
    factory<ProfileDataSource> {
        // The positional get() calls follow the ProfileDataSource constructor order.
        ProfileDataSource(get(), get(), get(), get(), get(), get())
    }
    single<FeedInstanceRegistry>(named("global")) {
        // This one shared registry is the instance that the "forFavorite" wrapper below and every
        // list source receive.
        LocalFeedInstanceRegistry()
    }
    single<FeedInstanceRegistry>(named("forFavorite")) {
        // Wraps the "global" single, so favorite-aware and plain list sources see the same
        // underlying registry.
        FavoriteAwareRegistry(get(named("global")))
    }
    factory<FeedSource>(named("received")) { (drafts: Int, items: List<FeedInstance>) ->
        ProfileVideosDataSource(drafts, VideoListType.RECEIVED, get(), get(), get(named("global")), get(named("forFavorite")), get(), items)
    }
    factory<FeedSource>(named("sent")) { (drafts: Int, items: List<FeedInstance>) ->
        ProfileVideosDataSource(drafts, VideoListType.SENT, get(), get(), get(named("global")), get(named("forFavorite")), get(), items)
    }
    factory<FeedSource>(named("sentWithDrafts")) { (drafts: Int, items: List<FeedInstance>) ->
        WithDraftsPageSurpriseListDataSource(drafts, get(), get(), get(named("sent")) { parametersOf(drafts, items) })
    }
    factory<FeedSource>(named("favorite")) { (items: List<FeedInstance>) ->
        FavoriteVideosDataSource(get(), get(), get(named("forFavorite")), get(), items)
    }
    factory<FeedSource>(named("explore")) { (exploreItem: ExploreItem, items: List<FeedInstance>) ->
        // Takes the explore item, then the items, where the profile list sources take drafts then
        // items.
        ExploreVideosDataSource(exploreItem, get(), get(named("global")), get(named("forFavorite")), get(), get(), items)
    }
    factory<ServiceHolder> {
        ServiceHolder(get(), get())
    }
    factory<VideoInfoInteractor> {
        VideoInfoInteractor(get(), get())
    }
}
