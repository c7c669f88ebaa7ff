/*
 * Defines the "sentWithDrafts" FeedSource, which wraps a separately resolved "sent" source: the
 * caller's drafts and items are forwarded unchanged to that lookup, so each wrapper gets its own
 * new published source.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.profile.datasource.WithDraftsPageSurpriseListDataSource
import app.feed.state.FeedSource
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

val DataSourceModule9: Module.() -> kotlin.Unit = {
    factory<FeedSource>(named("sentWithDrafts")) { (drafts: Int, items: List<*>) ->
        WithDraftsPageSurpriseListDataSource(
            drafts,
            itemDao = get(),
            profileDao = get(),
            publishedDataSource = get(named("sent")){parametersOf(drafts, items)},
        )
    }
}
