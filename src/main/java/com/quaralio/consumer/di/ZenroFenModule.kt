/*
 * Koin bindings for the ZenroFen screens, binding each interface to an API-backed implementation.
 * Every repository, data source and interactor is a factory, so each injection gets a new instance
 * and no state is shared between view models. Constructor arguments are resolved by type, so each
 * must have its own binding in a loaded module. The last two view models also need values passed
 * by the caller when they are requested.
 */
package com.quaralio.consumer.di

import app.treasure.streak.StreakApi
import app.treasure.repository.ZenroFenRepository
import app.zenrofen.contribution.ContributionSource
import app.treasure.repository.remote.ApiStreakRepository
import app.treasure.repository.remote.StreakRepository
import app.net.api.ZenroFenApi
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.pile_on.ZenroFenViewModel
import com.quaralio.consumer.ui.pile_on.data_source.ApiZenroFenDataSource
import com.quaralio.consumer.ui.pile_on.data_source.contribution_items.ApiContributionItemsDataSource
import com.quaralio.consumer.ui.pile_on.interactor.ApiZenroFenInteractor
import com.quaralio.consumer.ui.pile_on.pages.GoldZenroFenViewModel
import com.quaralio.consumer.ui.pile_on.pages.StreaksZenroFenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val zenroFenModule = module {
    // Bound to the interface, so consumers asking for StreakRepository receive the API-backed
    // implementation.
    factory<StreakRepository> {
        ApiStreakRepository(get())
    }

    factory<ContributionSource> {
        // The explicit type argument pins resolution to a ZenroFenApi binding.
        ApiContributionItemsDataSource(get<ZenroFenApi>())
    }
    factory<ZenroFenRepository> {
        ApiZenroFenDataSource(get(), get())
    }
    // Unlike the other bindings, this interactor is exposed through the StreakApi interface.
    factory<StreakApi> { ApiZenroFenInteractor(get(), get())}
    viewModel { GoldZenroFenViewModel(get(), get()) }
    // The caller must supply targetUserId as a parameter when requesting this view model; the
    // parameter goes into the constructor's second position.
    viewModel { (targetUserId: Int) -> StreaksZenroFenViewModel(get(), targetUserId, get()) }
    // The User comes from the caller's parameters, and the remaining four arguments are resolved
    // from the container.
    viewModel { (user: User) ->
        ZenroFenViewModel(
            user,
            get(),
            get(),
            get(),
            get()
        )
    }
}
