/*
 * Registers Koin bindings for the dashboard, with each constructor argument resolved by type
 * through get().
 */
package com.quaralio.lite_android.di

import com.quaralio.lite_android.interactors.profile.GetServerProfileInteractorImpl
import com.quaralio.lite_android.interactors.sync.SyncDataInteractorImpl
import com.quaralio.lite_android.ui.dashboard.DashboardViewModelImpl
import app.dashboard.DashboardViewModel
import app.profile.data.ProfileFetcher
import app.flags.TutorialFlag
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The explicit type arguments register each binding under its interface, so lookups by
 * DashboardViewModel, ProfileFetcher or TutorialFlag succeed.
 */
@Suppress("RemoveExplicitTypeArguments")
val dashboardModule = module {
    viewModel<DashboardViewModel> { DashboardViewModelImpl(get(), get(), get(), get()) }
    // A factory builds a new instance on every request.
    factory<ProfileFetcher> { GetServerProfileInteractorImpl(get()) }
    factory<TutorialFlag> { SyncDataInteractorImpl(get(), get(), get()) }
}
