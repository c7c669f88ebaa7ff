/*
 * Registers the feed feature's dependency bindings with Koin, mapping each interface that feed
 * code asks for to the class that implements it. View models come from `viewModel` definitions,
 * which Koin ties to the owning screen's lifecycle. Most use cases come from `factory`, so each
 * injection gets a fresh instance that shares no state. The three `single` bindings instead keep
 * one instance that every consumer shares. Constructor arguments are filled by `get()`, so each
 * dependency type must be bound in some loaded module.
 */
package com.quaralio.lite_android.di

import app.lite.core.repository.ReactionDataSource
import app.lite.core.repository.ReactionRepository
import app.feed.usecase.FeedEventFlowProvider
import app.feed.usecase.FeedEventLoader
import app.feed.usecase.FeedEventUseCase
import app.feed.usecase.FeedEventFetcher
import app.feed.usecase.FeedItemLoader
import app.feed.usecase.FeedRefresher
import app.feed.usecase.FeedStateHolder
import app.feed.usecase.FeedStateMarker
import app.feed.usecase.FeedSyncer
import app.feed.usecase.FirstOpenChecker
import app.feed.usecase.FirstOpenCheckerImpl
import app.feed.usecase.FirstOpenSetter
import app.feed.usecase.FlagReader
import app.feed.usecase.LogFeedEventUseCase
import app.feed.usecase.PagedResultSource
import app.feed.usecase.PagedResultSourceImpl
import app.feed.usecase.PreferenceFeedRefresher
import app.feed.usecase.PrizeIconSource
import app.feed.usecase.PrizePublisher
import app.feed.usecase.PrizeRateListSource
import app.feed.usecase.PrizeRateSource
import app.feed.usecase.PrizeRateUpdater
import app.feed.usecase.PrizeReviewMarker
import app.feed.usecase.PrizeReviewRepository
import app.feed.usecase.ReactionToggler
import app.feed.usecase.ReviewMarker
import app.feed.usecase.ReviewRepository
import app.feed.usecase.StickerUniversePreferences
import app.feed.usecase.StickerUniverseState
import app.remote.ActivityRepository
import app.remote.ReminderRepository
import app.createpost.PostViewModel
import app.createpost.PostViewModelImpl
import feed.navigation.FeedEventsViewModel
import app.notification.viewmodel.NotificationViewModel
import com.quaralio.lite_android.data_source.CreatedPostsDataSourceImpl
import com.quaralio.lite_android.data_source.CreatedReactionDataSourceImpl
import com.quaralio.lite_android.interactors.feed.FeedUploadPostInteractorImpl
import com.quaralio.lite_android.interactors.feed.GetFeedEventByIdInteractorImpl
import com.quaralio.lite_android.interactors.feed.GetPrizeRateImagesIntaractorImpl
import com.quaralio.lite_android.interactors.feed.GetPrizeRatesInteractorImpl
import com.quaralio.lite_android.interactors.feed.LoadPagePrizeReviewInteractorImpl
import com.quaralio.lite_android.interactors.feed.RatePrizeInteractorImpl
import com.quaralio.lite_android.interactors.feed.SendPostInteractorImpl
import com.quaralio.lite_android.interactors.feed.ShouldShowSolterexOnFeedInteractorImpl
import com.quaralio.lite_android.interactors.feed.SkipPrizeRateInteractorImpl
import com.quaralio.lite_android.ui.feed.FeedSharedViewModelImpl
import com.quaralio.lite_android.ui.feed.FeedViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * These definitions take effect only once this module is passed to Koin's `modules(...)` at
 * startup; `get()` calls are resolved lazily, when an instance is first requested.
 */
val feedModule = module {

    // The destructured lambda parameter means callers must supply a `NotificationViewModel`
    // through `parametersOf` when requesting `FeedViewModel`; it becomes `authViewModel`. Every
    // other argument is resolved by its declared type, so a missing binding fails when this view
    // model is created, not at startup.
    viewModel { (vm: NotificationViewModel) ->
        FeedViewModel(
            feedDataSource = get(),
            isFirstOpenInteractor = get(),
            setFirstOpenedInteractor = get(),
            getMyProfileInteractor = get(),
            stickerUniverseCloseInteractor = get(),
            getManagerInfoInteractor = get(),
            getDorvoRaInteractor = get(),
            shouldShowSolterexOnFeedInteractor = get(),
            getServerProfileInteractor = get(),
            feedEventUpdateLikeInteractor = get(),
            createPostInteractor = get(),
            createNominationInteractor = get(),
            createReactionInteractor = get(),
            feedUploadPostInteractor = get(),
            getReviewsInteractor = get(),
            saveSolterexClosedOnFeed = get(),
            getPrizeRateImagesInteractor = get(),
            getPrizeRatesInteractor = get(),
            loadPagePrizeReviewInteractor = get(),
            downloadPrizeRatesInteractor = get(),
            ratePrizeInteractor = get(),
            skipPrizeRateInteractor = get(),
            appConfigDataSource = get(),
            authViewModel = vm,
        )
    }

    // The binding is keyed by the `FeedEventsViewModel` type, so requests for
    // `FeedSharedViewModelImpl` itself will not match this definition.
    viewModel<FeedEventsViewModel> { FeedSharedViewModelImpl(get()) }

    viewModel<PostViewModel> { PostViewModelImpl() }

    // `factory` builds a new instance on every injection, so two consumers never share one of
    // these objects.
    factory<PagedResultSource>{ PagedResultSourceImpl(get()) }

    factory<FeedEventFetcher> { FeedEventUseCase(get()) }

    factory<FirstOpenChecker> { FirstOpenCheckerImpl(get()) }

    factory<FeedSyncer> { FirstOpenSetter(get()) }

    factory<FeedStateMarker> { FeedStateHolder(get()) }

    // `single` keeps one instance for the whole Koin context. Any state it holds, such as the flow
    // it provides, is shared by every consumer. Its three dependencies are resolved only once, on
    // first request.
    single<FeedEventFlowProvider> { FeedUploadPostInteractorImpl(get(), get(), get()) }

    // `androidContext()` works only if Koin was started with `androidContext(...)`; otherwise
    // resolving this binding throws.
    factory<FeedItemLoader> { SendPostInteractorImpl(androidContext(), get(), get(), get(), get()) }

    factory<ReminderRepository> { CreatedPostsDataSourceImpl(createdPostDao = get()) }

    factory<StickerUniverseState> { StickerUniversePreferences(get()) }

    // Named arguments tie each resolved dependency to its constructor parameter, so reordering
    // that constructor's parameters does not silently swap them.
    factory <ActivityRepository>{  CreatedReactionDataSourceImpl(
        createdReactionDao =get(),
            winnersFeedApi = get(),
            profileDataSource = get()
    )}

    factory<ReactionDataSource>{ ReactionRepository(get()) }

    // As a `single`, every consumer of `FlagReader` reads through the same instance.
    single<FlagReader> { ShouldShowSolterexOnFeedInteractorImpl(preferencesProvider = get(), profilesDao = get()) }

    // Shared single instance, so every consumer of `FeedRefresher` works through the same object.
    single<FeedRefresher> { PreferenceFeedRefresher(get()) }

    factory<ReviewMarker> { ReviewRepository(get()) }

    factory<FeedEventLoader> { GetFeedEventByIdInteractorImpl(feedDataSource = get()) }

    factory<PrizeRateUpdater>{ RatePrizeInteractorImpl(feedPrizeReviewDataSource = get())}

    factory<PrizePublisher>{ SkipPrizeRateInteractorImpl(feedPrizeReviewDataSource = get())}

    factory<PrizeIconSource>{
        // The Gson instance is looked up by the `named("GSON")` qualifier, so it must be defined
        // under that exact qualifier; an unqualified Gson binding does not satisfy it.
        GetPrizeRateImagesIntaractorImpl(
            appConfigDataSource = get(),
            gson = get(named("GSON"))
        )
    }

    factory<PrizeRateListSource> {
        LoadPagePrizeReviewInteractorImpl(
            feedPrizeReviewDataSource = get()
        )
    }

    factory<PrizeRateSource> {
        GetPrizeRatesInteractorImpl(feedPrizeReviewDataSource = get())
    }

    factory<PrizeReviewMarker> {
        PrizeReviewRepository(get())
    }
    // Like the other `factory` bindings, each request for `ReactionToggler` yields a separate
    // instance.
    factory<ReactionToggler> { LogFeedEventUseCase(get()) }
}
