/*
 * Koin module that wires the sign-up screens. Screen view models that depend on navigation
 * arguments take them as a destructured parameter, so callers must pass the matching args object
 * when injecting. Each get() is resolved by the constructor parameter's type from any loaded
 * module. A factory builds a new instance per request, a single shares one instance, and a
 * viewModel is tied to its owner's lifecycle.
 */
package com.quaralio.lite_android.di

import app.remote.FlagSource
import app.signup.SignUpRepository
import app.signup.SignUpSource
import app.signup.flow.SignUpFlowViewModel
import app.signup.actions.workspace.SignUpAddPhoneFragmentArgs
import app.signup.actions.addphone.SignUpAddPhoneViewModel2
import app.signup.actions.addphone.SignUpFullNameFragmentArgs
import app.signup.screens.SignUpStartViewModel
import app.signup.screens.SignUpSuccessFragmentArgs
import app.signup.screens.SignUpSuccessViewModel
import app.signup.workspace.SignUpWorkspaceFragmentArgs
import com.quaralio.lite_android.data_source.TrialSignUpDataSourceImpl
import com.quaralio.lite_android.interactors.signup.CreateTeamInteractorImpl
import com.quaralio.lite_android.interactors.signup.CreateWorkspaceInteractorImpl
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractor
import com.quaralio.lite_android.interactors.signup.SignUpFlowStartInteractorImpl
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneViewModel
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val signUpModule = module {

    // The args come from the caller's parameters, and the first parameter must be a
    // SignUpAddPhoneFragmentArgs or resolution fails. Only fullName and email are read from it.
    viewModel { (args: SignUpAddPhoneFragmentArgs) ->
        SignUpAddPhoneViewModel(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            args.params.fullName,
            args.params.email,
        )
    }

    // Each request for SignUpSource gets a new CreateWorkspaceInteractorImpl, so no state is
    // shared between users.
    factory<SignUpSource> {
        CreateWorkspaceInteractorImpl(
            get(),
        )
    }

    factory<SignUpRepository> {
        CreateTeamInteractorImpl(
            get(),
        )
    }

    // Bound as single, so every FlagSource consumer shares one instance. The third dependency
    // needs a definition registered under the name "GSON".
    single<FlagSource> {
        TrialSignUpDataSourceImpl(
            get(),
            get(),
            get(named("GSON")),
        )
    }

    // Arguments are positional, so screenMode and suggestedName must stay first and email and
    // fullName last.
    viewModel { (args: SignUpWorkspaceFragmentArgs) ->
        SignUpWorkspaceViewModel(
            args.params.screenMode,
            args.params.suggestedName,
            get(),
            get(),
            get(),
            get(),
            args.params.email,
            args.params.fullName,
        )
    }

    viewModel { (args: SignUpFullNameFragmentArgs) ->
        SignUpAddPhoneViewModel2(
            args.email,
            get(),
            get()
        )
    }

    viewModel { (args: SignUpSuccessFragmentArgs) ->
        SignUpSuccessViewModel(
            args.email,
            get(),
            get()
        )
    }

    viewModel { SignUpStartViewModel(get(), get()) }
    // Bound only under the interface type, so a request for SignUpFlowStartInteractorImpl itself
    // does not match this definition.
    factory<SignUpFlowStartInteractor> { SignUpFlowStartInteractorImpl(get(), get()) }
    viewModel { SignUpFlowViewModel(get(), get(), get()) }
}
