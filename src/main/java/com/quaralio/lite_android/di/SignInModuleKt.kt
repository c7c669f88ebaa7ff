/*
 * Registers sign-in and sign-up bindings with Koin. AuthRepository resolves to AuthInteractorImpl,
 * which in turn pulls FcmInteractorImpl through its app.signin.SessionManager binding, and three
 * view models take that AuthRepository. Both interactors are factories, so each resolution builds
 * fresh instances.
 */
package com.quaralio.lite_android.di

import app.signin.AuthRepository
import app.network.api.DeviceApi
import app.auth.SessionManager
import app.prefs.AppPreferences
import app.prefs.ResourceProvider
import app.remote.ProfileRepository
import app.signin.nav.SignInLinkViewModel2
import app.signin.nav.SignUpEntryViewModel
import app.signin.nav.SignUpViewModel
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.interactors.signin.AuthInteractorImpl
import com.quaralio.lite_android.interactors.signin.FcmInteractorImpl
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import okhttp3.OkHttpClient

val signInModule = module {
    // The bound AuthRepository is app.signin's. The first argument is the separate app.remote
    // type, and the imported SessionManager is app.auth's, not app.signin's.
    factory<AuthRepository> {
        AuthInteractorImpl(
            get<app.remote.AuthRepository>(),
            get<LiteDatabase>(),
            get<OkHttpClient>(authorizedClientQualifier),
            get<ProfileRepository>(),
            get<AppPreferences>(),
            get<SessionManager>(),
            get<app.auth.ChannelRefreshTrigger>(),
            get<app.signin.SessionManager>()
        )
    }

    factory<app.signin.SessionManager>{
        // This ProfileRepository is app.profile.data's, not the app.remote one given to
        // AuthInteractorImpl.
        FcmInteractorImpl(
            get<DeviceApi>(),
            get<AppPreferences>(),
            get<app.profile.data.ProfileRepository>()
        )
    }

    // Each view model gets its own AuthRepository instance because that binding is a factory.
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
