/*
 * Registers Koin definitions for the likes list, whose view model takes caller-supplied bottom
 * sheet args; FeedRepository feeds both provider factories.
 */
package com.quaralio.lite_android.di

import app.feed.likes.args.LikesListBottomSheetArgs
import app.feed.likes.args.LikesListViewModelImpl
import app.feed.likes.args.LikesViewModelBase
import app.feed.usecase.FeedListLoader
import app.feed.usecase.FeedListProvider
import app.feed.usecase.FeedListUseCase
import app.feed.usecase.FeedNominationProvider
import app.remote.FeedRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val likesListModule = module {

    // Only the nested likesListModel of the passed args reaches the view model; both get() calls
    // resolve by constructor parameter type.
    viewModel<LikesViewModelBase> { (params: LikesListBottomSheetArgs) ->
        LikesListViewModelImpl(
            params.params.likesListModel,
            get(),
            get()
        )
    }

    factory<FeedNominationProvider> { FeedListLoader(get<FeedRepository>()) }

    factory<FeedListProvider> { FeedListUseCase(get<FeedRepository>()) }

}
