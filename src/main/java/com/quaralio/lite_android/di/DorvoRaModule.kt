/*
 * Declares the Koin module that wires the DorvoRa feature: six view models, one shared data
 * source, and a set of factory-built interactors plus an animation provider. Each view model pulls
 * its collaborators by type through get(). Each implementation is registered under an interface,
 * so consumers must ask for that interface. Dependencies resolve lazily, so an unresolvable
 * binding fails when the first instance is built, not when the module loads.
 */
package com.quaralio.lite_android.di

import app.lite.core.repository.event.EventListSource
import app.profile.data.ProfileRepository
import app.dorvora.SurpriseBoxOpener
import app.dorvora.SurpriseBoxSource
import app.dorvora.DorvoRaHintSource
import app.dorvora.DorvoRaHistorySource
import app.dorvora.DorvoRaPrizeCollectionSource
import app.dorvora.DorvoRaPrizeSource
import app.dorvora.DorvoRaRemote
import app.tutorial.TutorialPreferences
import app.tutorial.TutorialStore
import app.remote.ScheduleRepository
import app.progress.ProgressViewModel
import app.surprise.animation.SurpriseAnimator
import app.dorvora.map.DorvoRaMapViewModel
import app.lite.common.viewmodel.DorvoRaViewModel
import com.quaralio.lite_android.data_source.DorvoRaDataSourceImpl
import com.quaralio.lite_android.interactors.dorvora.GetRecentNominationsInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetRecentPrizesAndStickersInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetRecentWinnersInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetSurpriseBoxesInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetDorvoRaPrizeCollectionCategoriesInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.GetDorvoRaPrizeCollectionItemsInteractorImpl
import com.quaralio.lite_android.interactors.dorvora.RevealSurpriseBoxInteractorImpl
import com.quaralio.lite_android.ui.surprise_day.main.SurpriseAnimationProviderImpl
import com.quaralio.lite_android.ui.surprise_day.main.DorvoRaMainViewModel
import com.quaralio.lite_android.ui.surprise_day.map.DorvoRaUserPrizesViewModel
import com.quaralio.lite_android.ui.surprise_day.prizecollection.DorvoRaPrizeCollectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * viewModel entries follow the lifecycle of the Android owner that requests them, single entries
 * live as long as the container, and factory entries are rebuilt on every get().
 */
val dorvoRaModule = module {

    // Has no dependencies, so it can be created even if no other binding here resolves.
    viewModel {
        ProgressViewModel()
    }

    viewModel {
        DorvoRaViewModel()
    }

    viewModel {
        // Each unnamed get() infers its type from the matching constructor parameter, so all six
        // bindings must resolve before this view model exists.
        DorvoRaMainViewModel(
            getDorvoRaInteractor = get(),
            getSurpriseBoxesInteractor = get(),
            revealSurpriseBoxInteractor = get(),
            getRecentWinnersInteractor = get(),
            getRecentNominationsInteractor = get(),
            surpriseAnimationProvider = get()
        )
    }

    viewModel {
        // The explicit type arguments make Koin look up EventListSource and ProfileRepository
        // exactly, whatever the parameters' declared types are.
        DorvoRaMapViewModel(
            usersInteractor = get<EventListSource>(),
            myProfileInteractor = get<ProfileRepository>()
        )
    }

    viewModel {
        DorvoRaUserPrizesViewModel(getRecentPrizesAndStickersInteractor = get())
    }

    viewModel {
        DorvoRaPrizeCollectionViewModel(
            getDorvoRaPrizeCollectionItemsInteractor = get(),
            getDorvoRaPrizeCollectionCategoriesInteractor = get()
        )
    }

    // One shared instance for the app, resolvable only as ScheduleRepository; asking for
    // DorvoRaDataSourceImpl by its own type would fail. The Gson passed in must be registered
    // under the same "GSON" qualifier.
    single {
        DorvoRaDataSourceImpl(
            dorvoRaApi = get(),
            preferencesProvider = get(),
            gson = get(named("GSON"))
        ) as ScheduleRepository
    }

    factory {
        // A fresh instance per request, visible only as TutorialStore.
        TutorialPreferences(get()) as TutorialStore
    }

    factory {
        // The cast decides the registered type: asking for the Impl class itself finds no
        // definition, and the same holds for every factory below.
        GetRecentPrizesAndStickersInteractorImpl(usersApi = get()) as DorvoRaPrizeSource
    }

    factory {
        // Resolved by the parameter's type, so it receives the shared single only if that type is
        // ScheduleRepository.
        GetSurpriseBoxesInteractorImpl(
            dorvoRaDataSource = get()
        ) as SurpriseBoxSource
    }

    factory {
        RevealSurpriseBoxInteractorImpl(
            dorvoRaDataSource = get(),
            myProfileInteractor = get()
        ) as SurpriseBoxOpener
    }

    factory {
        GetDorvoRaPrizeCollectionItemsInteractorImpl(
            prizeApi = get()
        ) as DorvoRaPrizeCollectionSource
    }

    factory {
        GetDorvoRaPrizeCollectionCategoriesInteractorImpl(
            prizeApi = get()
        ) as DorvoRaHintSource
    }

    factory {
        GetRecentWinnersInteractorImpl(
            dorvoRaDataSource = get()
        ) as DorvoRaHistorySource
    }

    factory {
        GetRecentNominationsInteractorImpl(
            dorvoRaDataSource = get()
        ) as DorvoRaRemote
    }

    factory {
        // Rebuilt on each request, so any state it keeps is not shared between view models.
        SurpriseAnimationProviderImpl(
            application = get()
        ) as SurpriseAnimator
    }

}
