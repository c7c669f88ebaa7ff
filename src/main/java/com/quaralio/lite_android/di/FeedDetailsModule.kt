/*
 * Declares the Koin module for the feed details screen, mapping each use-case interface to the
 * implementation built from the feed repository, the settings repository, preferences or a DAO.
 * The view model draws most of its constructor arguments from these bindings. Each binding uses
 * factory, so every lookup builds a new object and no state is shared between consumers.
 */
package com.quaralio.lite_android.di

import app.db.dao.ShownNominationDao
import app.prefs.AppPreferences
import app.remote.FeedRepository
import app.remote.SettingsRepository
import app.feed.details.FeedDetailsFragmentArgs
import app.feed.details.FeedDetailsViewModel
import app.feed.usecase.AttachmentFetcher
import app.feed.usecase.AttachmentFetcherImpl
import app.feed.usecase.CommentFetcher
import app.feed.usecase.CommentFetcherImpl
import app.feed.usecase.CommentInserter
import app.feed.usecase.CommentPoster
import app.feed.usecase.CommentPruner
import app.feed.usecase.CommentPrunerImpl
import app.feed.usecase.FeedCommentProvider
import app.feed.usecase.FeedCommentUseCase
import app.feed.usecase.ItemReorderer
import app.feed.usecase.MentionSuggestSearch
import app.feed.usecase.NewCommentInserter
import app.feed.usecase.NominationSubmitter
import app.feed.usecase.ReplyFetcher
import app.feed.usecase.ReplyFetcherImpl
import app.feed.usecase.ReplyInserter
import app.feed.usecase.ReplyInserterImpl
import app.feed.usecase.ReplyListMerger
import com.quaralio.lite_android.interactors.feed.CreateCommentFeedDetailsInteractorImpl
import com.quaralio.lite_android.interactors.feed.IsFirstShownNominationImpl
import com.quaralio.lite_android.interactors.feed.LoadMoreRepliesInteractorImpl
import com.quaralio.lite_android.interactors.feed.LoadRepliesInteractorImpl
import com.quaralio.lite_android.interactors.feed.ReplyCommentInteractorImpl
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsViewModelImpl
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedDetailsModule = module {

    // The caller must pass the fragment args as a Koin parameter, since bootstrapOptions and
    // sharedTransition come only from that destructured value. Each untyped get() takes its type
    // from its position in the constructor, so reordering the constructor parameters changes which
    // binding each slot asks for.
    viewModel<FeedDetailsViewModel> { (args: FeedDetailsFragmentArgs) ->
        FeedDetailsViewModelImpl(
            args.params.bootstrapOptions,
            args.params.sharedTransition,
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get<RecordVideoInteractor>(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Both reply bindings below resolve this provider, so changing its implementation affects
    // loading and merging replies alike.
    factory<FeedCommentProvider> {
        FeedCommentUseCase(get<FeedRepository>())
    }

    // Because the provider is a factory, this object and the reorderer each get their own
    // FeedCommentUseCase.
    factory<ReplyListMerger> {
        LoadMoreRepliesInteractorImpl(
            getEventCommentRepliesInteractor = get<FeedCommentProvider>()
        )
    }

    factory<ItemReorderer> {
        LoadRepliesInteractorImpl(getEventCommentRepliesInteractor = get<FeedCommentProvider>())
    }

    // These bindings need nothing from the graph and are built directly.
    factory<CommentPruner> {
        CommentPrunerImpl()
    }

    factory<ReplyFetcher> {
        ReplyFetcherImpl(get<FeedRepository>())
    }

    factory<CommentFetcher> {
        CommentFetcherImpl(get<FeedRepository>())
    }

    // The poster and the mention search use the same pair of repositories, passed by name so
    // argument order does not matter.
    factory<CommentPoster> {
        CreateCommentFeedDetailsInteractorImpl(
            appConfigDataSource = get<SettingsRepository>(),
            feedDataSource = get<FeedRepository>()
        )
    }

    factory<MentionSuggestSearch> {
        ReplyCommentInteractorImpl(
            feedDataSource = get<FeedRepository>(),
            appConfigDataSource = get<SettingsRepository>()
        )
    }

    factory<AttachmentFetcher> {
        AttachmentFetcherImpl(get<FeedRepository>())
    }

    factory<CommentInserter> {
        NewCommentInserter()
    }

    factory<ReplyInserter> {
        ReplyInserterImpl()
    }

    // AppPreferences and ShownNominationDao are not bound in this module, so another loaded module
    // must provide them for this lookup to succeed.
    factory<NominationSubmitter> {
        IsFirstShownNominationImpl(
            preferencesProvider = get<AppPreferences>(),
            shownNominationsDao = get<ShownNominationDao>()
        )
    }
}
