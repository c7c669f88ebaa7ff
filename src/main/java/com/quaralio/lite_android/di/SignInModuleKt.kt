package com.quaralio.lite_android.di

import app.common.core.domain.signin.AuthRepository
import app.network.api.DeviceApi
import app.common.core.network.auth.SessionManager
import app.prefs.AppPreferences
import app.prefs.ResourceProvider
import app.common.core.remote.ProfileRepository
import app.signin.nav.SignInLinkViewModel2
import app.signin.nav.SignUpEntryViewModel
import app.signin.nav.SignUpViewModel
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.interactors.signin.AuthInteractorImpl
import com.quaralio.lite_android.interactors.signin.FcmInteractorImpl
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import w1.a0

val signInModule = module {
    // Factory scope means every get<AuthRepository>() builds a new AuthInteractorImpl, so the view
    // models below never share one instance or its state.
    factory<AuthRepository> {
        // The remote AuthRepository and domain SessionManager share simple names with other types
        // here, so they must stay fully qualified or the wrong binding is requested.
        AuthInteractorImpl(
            get<app.common.core.remote.AuthRepository>(),
            get<LiteDatabase>(),
            get<a0>(authorizedClientQualifier),
            get<ProfileRepository>(),
            get<AppPreferences>(),
            get<SessionManager>(),
            get<app.auth.ChannelRefreshTrigger>(),
            get<app.common.core.domain.signin.SessionManager>()
        )
    }

    // Also a factory, so each AuthInteractorImpl gets its own FcmInteractorImpl.
    factory<app.common.core.domain.signin.SessionManager>{
        FcmInteractorImpl(
            get<DeviceApi>(),
            get<AppPreferences>(),
            get<app.common.core.domain.profile.ProfileRepository>()
        )
    }

    viewModel<SignUpViewModel> {
        SignUpViewModel(
            get<AuthRepository>(),
            get<SignUpFlowStartInteractor>()
        )
    }
    viewModel<SignUpEntryViewModel> {
        SignUpEntryViewModel(
            get<AuthRepository>()
        )
    }
    viewModel<SignInLinkViewModel2> {
        SignInLinkViewModel2(
            get<ResourceProvider>(),
            get<AuthRepository>(),
            get<SignUpFlowStartInteractor>()
        )
    }

}
