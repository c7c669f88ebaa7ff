/*
 * Koin bindings for the phone sign-up interactor and two view models, with every constructor
 * argument resolved from the container.
 */
package com.quaralio.lite_android.di

import app.feed.details.bootstrap.FeedDetailsBootstrapperViewModel
import app.notification.viewmodel.NotificationViewModel
import com.quaralio.lite_android.interactors.signup.SignUpAddPhoneInteractor
import com.quaralio.lite_android.interactors.signup.SignUpAddPhoneInteractorImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val authModule = module {
    // The last argument comes from the definition registered under the "GSON" qualifier, not from
    // an unqualified binding of that type.
    factory<SignUpAddPhoneInteractor> { SignUpAddPhoneInteractorImpl(get(), get(), get(), get(named("GSON"))) }

    viewModel { NotificationViewModel(get(), get(), get(), get(), get(), get()) }

    // The Long must be passed by the caller when requesting this view model, or resolution fails.
    viewModel { (params: Long) ->
        FeedDetailsBootstrapperViewModel(params, get())
    }

}
