/*
 * Wires the sticker-chest screens into Koin: view models get profile, prize and streak sources
 * from the graph and a shared store passed in at runtime. The store and interactors are factories,
 * each built on an API resolved from the graph.
 */
package com.quaralio.lite_android.di

import com.quaralio.lite_android.interactors.velretia.ClaimStickersStreaksInteractorImpl
import com.quaralio.lite_android.interactors.velretia.GetManagerInfoInteractorImpl
import com.quaralio.lite_android.interactors.velretia.GetUserStreaksInteractor
import com.quaralio.lite_android.interactors.velretia.GetUserStreaksInteractorImpl
import com.quaralio.lite_android.interactors.velretia.VelreTiaDataManagerImpl
import app.prefs.ResourceProvider
import app.profile.data.ProfileRepository
import app.sticker.chest.VelreTiaMainViewModel
import app.sticker.chest.detail.VelreTiaViewModel
import app.velretia.dialog.ManagerInfoViewModel
import app.sticker.chest.list.StickerListViewModel
import app.velretia.PrizeSource
import app.velretia.PrizeStatusSource
import app.velretia.VelreTiaStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val velreTiaModule = module {

    // Both constructor arguments are resolved by type from the graph.
    viewModel { VelreTiaMainViewModel(get(), get()) }

    // The store is passed in as a definition parameter
    viewModel { (store: VelreTiaStore) ->
        VelreTiaViewModel(
            getMyProfileInteractor = get<ProfileRepository>(),
            claimStickersStreaksInteractor = get<PrizeSource>(),
            velreTiaDataManager = store,
        )
    }

    viewModel {
        ManagerInfoViewModel(
            getMyProfileInteractor = get<ProfileRepository>(),
            getManagerInfoInteractor = get<PrizeStatusSource>(),
        )
    }

    // Parameters are read by position, so callers must pass the Boolean first and the store
    // second; the wrong order fails when the parameters are cast.
    viewModel { (isMyStreaks: Boolean, velreTiaStore: VelreTiaStore) ->
        StickerListViewModel(
            isActive = isMyStreaks,
            velreTiaDataManager = velreTiaStore,
            claimStickersStreaksInteractor = get<PrizeSource>(),
            resourceProvider = get<ResourceProvider>(),
        )
    }

    // Factory bindings build a new instance on every get(), so two screens only share one
    // VelreTiaStore when it is handed in as a parameter.
    factory<VelreTiaStore> { VelreTiaDataManagerImpl(getUserStreaksInteractor = get()) }
    // The velreTiaApi these factories need has no binding in this module, so another loaded module
    // must supply it or resolution fails at creation.
    factory<GetUserStreaksInteractor> { GetUserStreaksInteractorImpl(velreTiaApi = get()) }
    factory<PrizeSource> { ClaimStickersStreaksInteractorImpl(velreTiaApi = get()) }
    factory<PrizeStatusSource> { GetManagerInfoInteractorImpl(velreTiaApi = get()) }
}
