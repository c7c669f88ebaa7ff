/*
 * Registers with Koin how to build LiteViewModel and two of its collaborators, with each
 * constructor argument resolved by type from the container when the view model is requested.
 */
package com.quaralio.lite_android.di

import com.quaralio.lite_android.ui.LiteViewModel
import app.lite.core.repository.ConsumerStartPreferenceStore
import app.lite.core.repository.ConsumerStartStore
import app.lite.core.repository.deeplink.DeepLinkParser
import app.lite.core.repository.deeplink.DeepLinkParserImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val liteModule = module {
    // viewModel scopes the instance to the Android view model lifecycle, so it survives
    // configuration changes.
    viewModel {
        LiteViewModel(
            authRepository = get(),
            tutorialStore = get(),
            pushNotificationParser = get(),
            consumerStartStore = get(),
            deepLinkParser = get(),
            signUpFlowStartInteractor = get()
        )
    }

    // factory builds a new store on every lookup rather than sharing one.
    factory<ConsumerStartStore> {
        ConsumerStartPreferenceStore(
            get()
        )
    }

    factory<DeepLinkParser> {
        DeepLinkParserImpl()
    }
}
